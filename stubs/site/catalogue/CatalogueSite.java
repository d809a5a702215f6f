// Stand-in for the catalogue web site and the config server, which these machines can't reach.
// It listens on 127.0.0.1 and builds each page from catalogue.json and the request, with the
// markup that the app's selectors read: the home page, browse pages, detail, episode and search
// pages, and the launch config, whose values a query can set (config.json?app_active=false).
package catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatalogueSite {
    /** Titles on one browse page, small so that a handful of titles fills several pages. */
    public static final int PAGE_SIZE = 2;
    /** Episodes that the home page lists, newest first. */
    public static final int LATEST = 8;

    private static final Pattern EPISODE = Pattern.compile("/(.+)-(\\d+)");

    private final Data data;
    private final ServerSocket server;
    private final ExecutorService workers = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "catalogue-site");
        thread.setDaemon(true);
        return thread;
    });
    private final String base;

    static class Host {
        String name;
        String link;
    }

    static class Title {
        String slug;
        String title;
        String alt;
        String type;
        String status;
        String story;
        List<String> genres;
        List<String> related;
        List<String> episodes;
    }

    static class Data {
        JsonObject config;
        List<String> ads;
        List<Host> hosts;
        Map<String, String> genres;
        List<Title> titles;
    }

    private CatalogueSite() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                CatalogueSite.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        data.titles.sort(Comparator.comparing(t -> t.title));
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        base = "http://127.0.0.1:" + server.getLocalPort();
    }

    /** Starts the site on a free port. */
    public static CatalogueSite start() throws IOException {
        CatalogueSite site = new CatalogueSite();
        site.workers.execute(site::accept);
        return site;
    }

    /** The site's address of a path such as "config.json?ads_allowed=true". */
    public String url(String path) {
        return base + "/" + path;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket connection = server.accept();
                workers.execute(() -> answer(connection));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Answers one GET request and closes the connection. */
    private void answer(Socket connection) {
        try (Socket socket = connection) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Only the request target is used and the method is never checked, so a HEAD or POST
            // gets the same full page as a GET, whereas HTTP answers HEAD without a body.
            String[] request = in.readLine().split(" ");
            // Headers are read and dropped, and any request body is never read, so each connection
            // serves exactly one request and is then closed, rather than kept open for further
            // requests as HTTP/1.1 allows by default.
            while (!in.readLine().isEmpty()) {
                // the headers change nothing
            }
            String[] page = page(request[1]);
            byte[] body = page[1].getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + page[0] + "\r\nContent-Type: " + page[2] + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException broken) {
            // the client went away
        }
    }

    /** The status, body and content type that answer a request target such as "/browse?page=2". */
    private String[] page(String target) {
        // home_link + "/x" gives a double slash, which finds the same page.
        int mark = target.indexOf('?');
        String path = (mark < 0 ? target : target.substring(0, mark)).replaceAll("/+", "/");
        Map<String, String> query = query(mark < 0 ? null : target.substring(mark + 1));
        String type = "text/html; charset=utf-8";
        String body = null;
        Matcher episode = EPISODE.matcher(path);
        if (path.equals("/config.json")) {
            type = "application/json; charset=utf-8";
            body = config(query).toString();
        } else if (path.equals("/")) {
            body = home();
        } else if (path.equals("/browse")) {
            body = browse(query);
        } else if (path.equals("/search.html")) {
            body = search(query.getOrDefault("q", ""));
        } else if (path.startsWith("/anime/")) {
            Title title = find(path.substring("/anime/".length()));
            body = title == null ? null : detail(title);
        } else if (episode.matches()) {
            Title title = find(episode.group(1));
            int number = Integer.parseInt(episode.group(2));
            if (title != null && number >= 1 && number <= title.episodes.size()) {
                body = episode(title, number);
            }
        }
        return body == null ? new String[]{"404 Not Found", "Not Found", type} : new String[]{"200 OK", body, type};
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** The config with the query's values in place of the defaults, typed like the defaults. */
    private JsonObject config(Map<String, String> query) {
        JsonObject config = data.config.deepCopy();
        for (Map.Entry<String, JsonElement> field : data.config.entrySet()) {
            String value = query.get(field.getKey());
            if (value != null) {
                JsonPrimitive given = field.getValue().getAsJsonPrimitive();
                config.add(field.getKey(), given.isBoolean() ? new JsonPrimitive(Boolean.parseBoolean(value))
                        : given.isNumber() ? new JsonPrimitive(Integer.parseInt(value)) : new JsonPrimitive(value));
            }
        }
        config.addProperty("home_link", url(""));
        config.addProperty("directorio_link", url("browse?order=title&page="));
        config.addProperty("btn_link", url(config.get("btn_link").getAsString()));
        // Every ad is active unless the query names it false (directo_inter=false).
        JsonArray ads = new JsonArray();
        for (String name : data.ads) {
            JsonObject ad = new JsonObject();
            ad.addProperty("name", name);
            ad.addProperty("value", "stand-in-" + name);
            ad.addProperty("active", !"false".equals(query.get(name)));
            ads.add(ad);
        }
        config.add("ads", ads);
        return config;
    }

    private Title find(String slug) {
        for (Title title : data.titles) {
            if (title.slug.equals(slug)) {
                return title;
            }
        }
        return null;
    }

    private String poster(Title title) {
        // No branch of page() answers paths under "/img/", so every poster address this stub gives
        // out returns 404 Not Found instead of an image, unlike a site whose pages show their
        // posters.
        return url("img/" + title.slug + ".jpg");
    }

    private String home() {
        List<String[]> latest = new ArrayList<>();
        for (Title title : data.titles) {
            for (int n = 1; n <= title.episodes.size(); n++) {
                latest.add(new String[]{title.episodes.get(n - 1), title.slug, String.valueOf(n)});
            }
        }
        latest.sort(Comparator.comparing((String[] e) -> e[0]).reversed());
        Document page = Document.createShell(base);
        Element list = page.body().appendElement("ul").addClass("ListEpisodios");
        for (String[] entry : latest.subList(0, Math.min(LATEST, latest.size()))) {
            Title title = find(entry[1]);
            Element link = list.appendElement("li").appendElement("a").attr("href", "/" + title.slug + "-" + entry[2]);
            link.appendElement("span").addClass("picture").appendElement("img").attr("src", poster(title));
            link.appendElement("span").addClass("Capi").text("Episodio " + entry[2]);
            link.appendElement("strong").addClass("Title").text(title.title);
        }
        return page.outerHtml();
    }

    private String browse(Map<String, String> query) {
        String genre = query.getOrDefault("genres", "");
        int number = Integer.parseInt(query.getOrDefault("page", "1"));
        List<Title> found = new ArrayList<>();
        for (Title title : data.titles) {
            if (genre.isEmpty() || title.genres.contains(genre)) {
                found.add(title);
            }
        }
        Document page = Document.createShell(base);
        Element list = page.body().appendElement("ul").addClass("ListAnimes");
        for (int i = (number - 1) * PAGE_SIZE; i >= 0 && i < Math.min(number * PAGE_SIZE, found.size()); i++) {
            Title title = found.get(i);
            Element link = list.appendElement("li").appendElement("a").attr("href", "/anime/" + title.slug);
            link.appendElement("figure").appendElement("img").attr("src", poster(title));
            link.appendElement("span").addClass("Type").text(title.type);
            link.appendElement("h3").addClass("Title").text(title.title);
        }
        return page.outerHtml();
    }

    private String search(String words) {
        Document page = Document.createShell(base);
        Element results = page.body().appendElement("div").attr("id", "header_search_autocomplete_body");
        String wanted = words.trim().toLowerCase(Locale.ROOT);
        for (Title title : data.titles) {
            if (!wanted.isEmpty() && (title.title + " " + title.alt).toLowerCase(Locale.ROOT).contains(wanted)) {
                Element link = results.appendElement("div").appendElement("a")
                        .attr("href", "/anime/" + title.slug).attr("title", title.title);
                link.appendElement("div").addClass("thumbnail-recent_search")
                        .attr("style", "background: url('" + poster(title) + "');");
            }
        }
        return page.outerHtml();
    }

    private String detail(Title title) {
        Document page = Document.createShell(base);
        Element body = page.body();
        body.appendElement("div").addClass("AnimeCover").appendElement("div").addClass("Image")
                .appendElement("figure").appendElement("img").attr("src", poster(title));
        Element head = body.appendElement("div").addClass("Ficha").appendElement("div");
        head.appendElement("h1").addClass("Title").text(title.title);
        head.appendElement("span").addClass("TxtAlt").text(title.alt);
        head.appendElement("span").addClass("Type").text(title.type);
        body.appendElement("p").addClass("AnmStts").appendElement("span").text(title.status);
        body.appendElement("div").addClass("WdgtCn").appendElement("div").addClass("Description").text(title.story);
        if (!title.genres.isEmpty()) {
            Element genres = body.appendElement("nav").addClass("Nvgnrs");
            for (String genre : title.genres) {
                genres.appendElement("a").attr("href", "/browse?genres=" + genre).attr("title", data.genres.get(genre))
                        .text(data.genres.get(genre));
            }
        }
        if (!title.related.isEmpty()) {
            Element related = body.appendElement("ul").addClass("ListAnmRel");
            for (String slug : title.related) {
                String name = find(slug).title;
                related.appendElement("li").appendElement("a").attr("href", "/anime/" + slug)
                        .attr("title", name).text(name);
            }
        }
        if (!title.episodes.isEmpty()) {
            Element episodes = body.appendElement("ul").addClass("ListCaps");
            for (int n = title.episodes.size(); n >= 1; n--) {
                Element link = episodes.appendElement("li").appendElement("a").attr("href", "/" + title.slug + "-" + n);
                link.appendElement("h3").addClass("title").text(title.title);
                link.appendElement("p").text("Episodio " + n);
            }
        }
        return page.outerHtml();
    }

    private String episode(Title title, int number) {
        Document page = Document.createShell(base);
        Element body = page.body();
        body.appendElement("div").addClass("CpCnA").appendElement("div").addClass("CapiTop")
                .appendElement("h1").addClass("Title").text(title.title + " Episodio " + number);
        Element nav = body.appendElement("div").addClass("CapNv");
        if (number > 1) {
            nav.appendElement("a").addClass("CapNvPv").attr("href", "/" + title.slug + "-" + (number - 1)).text("Anterior");
        }
        nav.appendElement("a").addClass("CapNvLs").attr("href", "/anime/" + title.slug).text("Lista");
        if (number < title.episodes.size()) {
            nav.appendElement("a").addClass("CapNvNx").attr("href", "/" + title.slug + "-" + (number + 1)).text("Siguiente");
        }
        Element hosts = body.appendElement("ul").addClass("CapiTnv");
        for (Host host : data.hosts) {
            hosts.appendElement("li").attr("title", host.name)
                    .attr("data-video", url(host.link + title.slug + "-" + number)).text(host.name);
        }
        return page.outerHtml();
    }
}
