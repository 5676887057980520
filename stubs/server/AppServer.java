package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's server (not part of the project): a small HTTP server on 127.0.0.1 that
 * answers the app's endpoints from a data folder.
 * - POST console/api/api.php, form field account_name: the promoted apps of that account, read
 *   from apps/&lt;account_name&gt;.json (a JSON array), as {"DATA":[...],"MESSAGE":"..."}.
 * - GET videostatusprovider: status/provider.json ({"APIlinks":[{"VideoStatusAPI":url}]}).
 * - POST token: a new bearer token, {"token":"..."}; a token stays valid for an hour.
 * - POST catlist with "Authorization: Bearer &lt;token&gt;": the categories of
 *   status/categories.json (a JSON array of {"Index Number","Category"}), as
 *   {"Message","Total Category","Data":[...]}.
 * - POST videolist with Authorization, currentpage (from 1) and indexnumber (0 for all): one page
 *   of the videos of status/videos.json (a JSON array of {"Index Number","ID","Title","Thumb",
 *   "Video","Category"}) whose "Index Number" is indexnumber, as {"Total Records","Records/Page",
 *   "Total Pages","Current Page","Message","Data":[...]}. An unknown or expired token gets only
 *   a "Message".
 * In the JSON files of the data folder, {server} stands for this server's address.
 * - GET of any other path: the file of that path in the data folder (icons, thumbnails, videos).
 * Run alone: java server.AppServer &lt;data folder&gt; [port].
 */
public class AppServer
{
    public static final int RECORDS_PER_PAGE = 6;
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000;
    private final HttpServer http;
    private final File data;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private AppServer(File data, int port) throws IOException
    {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static AppServer start(File data, int port) throws IOException
    {
        return new AppServer(data, port);
    }

    public String url()
    {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop()
    {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            String path = exchange.getRequestURI().getPath().substring(1);
            boolean post = exchange.getRequestMethod().equals("POST");
            if (post && path.equals("console/api/api.php"))
            {
                moreApps(exchange);
            }
            else if (path.equals("videostatusprovider"))
            {
                json(exchange, 200, read(new File(data, "status/provider.json")));
            }
            else if (post && path.equals("token"))
            {
                String token = UUID.randomUUID().toString();
                tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
                json(exchange, 200, "{\"token\":\"" + token + "\"}");
            }
            else if (post && (path.equals("catlist") || path.equals("videolist")) && !authorized(exchange))
            {
                json(exchange, 200, "{\"Message\":\"Token expired\"}");
            }
            else if (post && path.equals("catlist"))
            {
                JsonArray categories = new JsonParser().parse(read(new File(data, "status/categories.json"))).getAsJsonArray();
                json(exchange, 200, "{\"Message\":\"Success\",\"Total Category\":" + categories.size() + ",\"Data\":" + categories + "}");
            }
            else if (post && path.equals("videolist"))
            {
                videos(exchange);
            }
            else
            {
                file(exchange, path);
            }
        }
        finally
        {
            exchange.close();
        }
    }

    private void moreApps(HttpExchange exchange) throws IOException
    {
        String account = form(exchange).get("account_name");
        File list = account == null ? null : new File(data, "apps/" + new File(account).getName() + ".json");
        if (list == null || !list.isFile())
        {
            json(exchange, 200, "{\"DATA\":[],\"MESSAGE\":\"No apps\"}");
            return;
        }
        json(exchange, 200, "{\"DATA\":" + read(list) + ",\"MESSAGE\":\"Success\"}");
    }

    /**
     * Makes every token issued so far unknown, as when they expire.
     */
    public void expireTokens()
    {
        tokens.clear();
    }

    private boolean authorized(HttpExchange exchange)
    {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Long expiry = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private void videos(HttpExchange exchange) throws IOException
    {
        int page;
        String index = exchange.getRequestHeaders().getFirst("indexnumber");
        try
        {
            page = Math.max(1, Integer.parseInt(exchange.getRequestHeaders().getFirst("currentpage")));
        }
        catch (NumberFormatException e)
        {
            page = 1;
        }
        JsonArray matching = new JsonArray();
        for (JsonElement video : new JsonParser().parse(read(new File(data, "status/videos.json"))).getAsJsonArray())
        {
            if ("0".equals(index) || video.getAsJsonObject().get("Index Number").getAsString().equals(index))
            {
                matching.add(video);
            }
        }
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * RECORDS_PER_PAGE; i < Math.min(matching.size(), page * RECORDS_PER_PAGE); i++)
        {
            shown.add(matching.get(i));
        }
        int pages = (matching.size() + RECORDS_PER_PAGE - 1) / RECORDS_PER_PAGE;
        json(exchange, 200, "{\"Total Records\":" + matching.size() + ",\"Records/Page\":" + RECORDS_PER_PAGE
                + ",\"Total Pages\":" + pages + ",\"Current Page\":" + page + ",\"Message\":\"Success\",\"Data\":" + shown + "}");
    }

    private void file(HttpExchange exchange, String path) throws IOException
    {
        File file = new File(data, path);
        if (path.contains("..") || !file.isFile())
        {
            json(exchange, 404, "{\"MESSAGE\":\"Not found\"}");
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody())
        {
            Files.copy(file.toPath(), out);
        }
    }

    String read(File json) throws IOException
    {
        return new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8).trim().replace("{server}", url());
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException
    {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body(exchange).split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    static String body(HttpExchange exchange) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody())
        {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
            {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }

    static void json(HttpExchange exchange, int code, String json) throws IOException
    {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException
    {
        AppServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " at " + server.url());
    }
}
