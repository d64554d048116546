// Stand-in for the GitHub Releases API and its download host: serves <root>/<owner>/<repo>/<tag>/<asset> on localhost.
package standin.portupdates;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ReleaseServer implements AutoCloseable {
    private final HttpServer server;
    private final Path root;

    public ReleaseServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The API base address, for the portupdates.api setting. */
    public String url() { return "http://localhost:" + server.getAddress().getPort(); }

    @Override
    public void close() { server.stop(0); }

    /** Publishes files as the assets of release tag of repo ("owner/name"). */
    public static void publish(Path root, String repo, String tag, Path... assets) throws IOException {
        Path dir = Files.createDirectories(root.resolve(repo).resolve(tag));
        for (Path a : assets) Files.copy(a, dir.resolve(a.getFileName()), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Writes a mod jar holding the given META-INF/neoforge.mods.toml. */
    public static Path modJar(Path file, String modsToml) throws IOException {
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(file), new Manifest())) {
            out.putNextEntry(new JarEntry("META-INF/neoforge.mods.toml"));
            out.write(modsToml.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Writes the stand-in Installer as the runnable port-updates-installer.jar a release ships. */
    public static Path installerJar(Path file) throws IOException {
        Manifest m = new Manifest();
        m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        m.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Installer.class.getName());
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(file), m);
             InputStream in = Installer.class.getResourceAsStream("Installer.class")) {
            out.putNextEntry(new JarEntry(Installer.class.getName().replace('.', '/') + ".class"));
            in.transferTo(out);
        }
        return file;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String[] p = ex.getRequestURI().getPath().split("/");
            Path file = root.resolve(ex.getRequestURI().getPath().replaceFirst("^/(repos|download)/", "")).normalize();
            if (ex.getRequestHeaders().getFirst("User-Agent") == null) {
                send(ex, 403, "{\"message\":\"Request forbidden: please make sure your request has a User-Agent header\"}".getBytes());
            } else if (p.length == 5 && p[1].equals("repos") && p[4].equals("releases") && Files.isDirectory(file.getParent())) {
                // All releases are sent in one response and query parameters are ignored, whereas
                // GitHub splits this list into pages of thirty by default.
                JsonArray releases = new JsonArray();
                for (Path tag : list(file.getParent())) {
                    JsonObject r = new JsonObject();
                    r.addProperty("tag_name", tag.getFileName().toString());
                    // Draft and prerelease are always false here, whereas GitHub reports each
                    // release's own flags.
                    r.addProperty("draft", false);
                    r.addProperty("prerelease", false);
                    JsonArray assets = new JsonArray();
                    for (Path a : list(tag)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("name", a.getFileName().toString());
                        o.addProperty("size", Files.size(a));
                        o.addProperty("digest", "sha256:" + HexFormat.of().formatHex(sha256(a)));
                        o.addProperty("browser_download_url", url() + "/download/" + root.relativize(a).toString().replace('\\', '/'));
                        assets.add(o);
                    }
                    r.add("assets", assets);
                    releases.add(r);
                }
                send(ex, 200, releases.toString().getBytes(StandardCharsets.UTF_8));
            } else if (p.length == 6 && p[1].equals("download") && file.startsWith(root) && Files.isRegularFile(file)) {
                send(ex, 200, Files.readAllBytes(file));
            } else {
                send(ex, 404, "{\"message\":\"Not Found\"}".getBytes());
            }
        }
    }

    /** Entries newest name first, as GitHub lists its newest release first. */
    private static List<Path> list(Path dir) throws IOException {
        // Releases are ordered by tag folder name in reverse, so tag v1.9 comes before v1.10.
        // GitHub instead orders releases by when each was created.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted(Comparator.reverseOrder()).toList(); }
    }

    private static byte[] sha256(Path file) throws IOException {
        try { return MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file)); }
        catch (java.security.NoSuchAlgorithmException e) { throw new IOException(e); }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Serves the folder given as the first argument until stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println(new ReleaseServer(Path.of(args[0])).url());
    }
}
