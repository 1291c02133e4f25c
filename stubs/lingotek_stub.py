# Stand-in for the Lingotek server, which can't be had here; it cannot translate.
import io
import sys
import zipfile
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlparse

docs = {}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = dict(parse_qsl(url.query))
        doc = docs.get(q.get('documentId'))
        if url.path == '/uploadFile':
            q.update(body=self.rfile.read(int(self.headers['Content-Length'])), progress=0)
            docs[str(len(docs) + 1)] = q
            data = b'%d' % len(docs)
        elif url.path == '/getDocumentProgress':
            doc['progress'] = min(doc['progress'] + 50, 100)
            data = b'%d' % doc['progress']
        elif url.path == '/downloadDocument':
            data = io.BytesIO()
            with zipfile.ZipFile(data, 'w') as z:
                z.writestr(q['targetLanguage'] + '/' + doc['documentName'], doc['body'])
            data = data.getvalue()
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_GET


server = HTTPServer(('localhost', int(sys.argv[1])), Handler)
print('http://localhost:%d' % server.server_port, flush=True)
server.serve_forever()
