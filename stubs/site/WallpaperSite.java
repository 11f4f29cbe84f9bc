package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the wallpaper site that WallpaperFetcher scrapes, as there is no internet here. It
 * serves, on 127.0.0.1, a page with one ".wrapper" element holding an a href and one ".fav" element
 * holding an a src per image file in its folder, the links absolute to the site, and those files;
 * anything else is 404. Alone: java -cp target/test-classes site.WallpaperSite PORT
 */
public class WallpaperSite {
    private final HttpServer server;
    private final File folder;

    public WallpaperSite(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private List<String> images() {
        String[] names = folder.list((dir, name) -> name.endsWith(".png"));
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (name.isEmpty()) {
            StringBuilder page = new StringBuilder("<html><body>\n");
            for (String image : images()) {
                page.append("<div class=\"wrapper\"><a href=\"").append(url()).append(image).append("\">")
                        .append(image).append("</a></div>\n");
            }
            for (String image : images()) {
                page.append("<div class=\"fav\"><a src=\"").append(url()).append(image).append("\"></a></div>\n");
            }
            body = page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (images().contains(name)) {
            body = Files.readAllBytes(new File(folder, name).toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WallpaperSite site = new WallpaperSite(Integer.parseInt(args[0]), new File("stubs/images"));
        System.out.println("Wallpaper site at " + site.url());
    }
}
