// Stand-in for the remote store server (not rebuilt): a plain HTTP server on 127.0.0.1, on the served MockWebServer, that
// answers each POST to storev3/, v1/ or banner/ "?service=Name" from data the run or test supplies, in the app's envelope,
// and records what it received. It computes nothing per service; the payment services answer unpaid unless a test says otherwise.
package backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StoreBackend extends Dispatcher {
    /** The setting ApiClient reads its base URL from. */
    public static final String BASE_URL_SETTING = "chuanbei.base_url";

    /** One request as received: the service and the form fields, URL-decoded. */
    public static class Call {
        public final String service;
        public final Map<String, String> fields;

        Call(String service, Map<String, String> fields) {
            this.service = service;
            this.fields = fields;
        }
    }

    private static StoreBackend instance;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, LinkedList<String>> answers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();

    /** The one backend of this JVM: started on first use, and the app pointed at it. */
    public static synchronized StoreBackend get() {
        if (instance == null) {
            instance = new StoreBackend();
            instance.server.setDispatcher(instance);
            try {
                instance.server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_SETTING, instance.url(""));
        }
        return instance;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }

    /** Forgets the answers, files and calls of earlier tests; payments answer unpaid again. */
    public synchronized StoreBackend reset() {
        answers.clear();
        files.clear();
        calls.clear();
        answer("Micropay.Go", "{\"status\":6}");
        answer("Micropay.Query", "{\"status\":6}");
        answer("Pay.Status", "{\"status\":0}");
        return this;
    }

    /** The data (JSON) a service answers with ret 200; given several, the calls get them in turn and the last one stays. */
    public synchronized StoreBackend answer(String service, String... data) {
        LinkedList<String> list = new LinkedList<>();
        for (String d : data) {
            list.add("{\"ret\":200,\"msg\":\"\",\"data\":" + d + "}");
        }
        answers.put(service, list);
        return this;
    }

    /** A service answers with another code (e.g. 210, session expired) and a message. */
    public synchronized StoreBackend fail(String service, int ret, String msg) {
        LinkedList<String> list = new LinkedList<>();
        list.add("{\"ret\":" + ret + ",\"msg\":\"" + msg + "\",\"data\":null}");
        answers.put(service, list);
        return this;
    }

    /** A file served to GET requests at this path (e.g. a download). */
    public synchronized StoreBackend file(String path, byte[] content) {
        files.put("/" + path, content);
        return this;
    }

    public synchronized List<Call> calls(String service) {
        List<Call> result = new ArrayList<>();
        for (Call call : calls) {
            if (call.service.equals(service)) {
                result.add(call);
            }
        }
        return result;
    }

    /** The fields of the latest call to the service, or null when it was not called. */
    public synchronized Map<String, String> last(String service) {
        List<Call> list = calls(service);
        return list.isEmpty() ? null : list.get(list.size() - 1).fields;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if ("GET".equals(request.getMethod())) {
            byte[] content = files.get(path);
            return content == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new Buffer().write(content));
        }
        int at = path.indexOf("service=");
        String service = at < 0 ? "" : path.substring(at + "service=".length()).split("&")[0];
        calls.add(new Call(service, formFields(request.getBody().readUtf8())));
        LinkedList<String> list = answers.get(service);
        String body = list == null || list.isEmpty()
                ? "{\"ret\":404,\"msg\":\"no answer for " + service + "\",\"data\":null}"
                : list.size() > 1 ? list.removeFirst() : list.getFirst();
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static Map<String, String> formFields(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            try {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }
}
