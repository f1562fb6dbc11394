"""Stand-in for the tour API, which can't be had here: on the port of urlTourDetailMB it answers
getTourlist with the tours of tours.json for the payload's city and category, and serves images/."""
import json, os, re
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import unquote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
URL = re.search(r'"urlTourDetailMB">([^<]*)', open(HERE + "/../src/main/res/values/strings.xml").read())[1]


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        self.send_response(code)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        p = request["payload"]
        tours = [t for t in json.load(open(HERE + "/tours.json")) if (t["cityId"], t["categoryType"]) == (p["cityId"], p["categoryType"])]
        self.reply(200, json.dumps({"tourList": tours}).encode())

    def do_GET(self):
        path = HERE + "/images/" + os.path.basename(unquote(urlparse(self.path).path))
        self.reply(200, open(path, "rb").read()) if os.path.isfile(path) else self.reply(404, b"")


HTTPServer(("127.0.0.1", urlparse(URL).port), Handler).serve_forever()
