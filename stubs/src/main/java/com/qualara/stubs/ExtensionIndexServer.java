// Stand-in for the extension index host and the extension bundle download host: a local HTTP
// server on 127.0.0.1 that serves the index zip and the bundle files its entries link to.
package com.qualara.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves, from the plain files under com/qualara/stubs/extensionhub on the class path:
 * <ul>
 * <li>{@code /resbundles/<any>/extension_index_resbundles.zip}: a zip of the folders and files
 * under {@code index/} (extension_info_index.json, lang/, licenses/), with {@code ${server}} in the
 * JSON files replaced by this server's address;</li>
 * <li>{@code /bundles/<Name>.<suffix>}: a jar of the files under {@code bundles/<Name>/}, manifest
 * first.</li>
 * </ul>
 * Start: {@code java -cp <classpath> com.qualara.stubs.ExtensionIndexServer [port]}; it prints
 * the system property that points the hub at it.
 */
public class ExtensionIndexServer {

	private static final String DATA_FOLDER = "com/qualara/stubs/extensionhub";
	private static final String INDEX_ZIP = "extension_index_resbundles.zip";

	private final HttpServer mServer;
	private final Path mData;

	public ExtensionIndexServer(int port) throws IOException {
		mData = dataFolder();
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/resbundles/", exchange -> reply(exchange,
				exchange.getRequestURI().getPath().endsWith("/" + INDEX_ZIP) ? indexZip() : null));
		mServer.createContext("/bundles/", exchange -> reply(exchange, bundle(exchange.getRequestURI().getPath())));
	}

	public void start() {
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	/** @return e.g. http://127.0.0.1:8123 */
	public String getAddress() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	/** @return the value for the hub's index address property, extensionhub.index.url */
	public String getIndexURL() {
		return getAddress() + "/resbundles/local/" + INDEX_ZIP;
	}

	private byte[] indexZip() throws IOException {
		Path index = mData.resolve("index");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// Folder entries come first, as zip tools write them.
			for (Path folder : entries(index, Files::isDirectory)) {
				if (!folder.equals(index)) {
					addEntry(zip, entryName(index, folder) + "/", new byte[0]);
				}
			}
			for (Path file : files(index)) {
				byte[] content = Files.readAllBytes(file);
				if (file.toString().endsWith(".json")) {
					content = new String(content, StandardCharsets.UTF_8).replace("${server}", getAddress())
							.getBytes(StandardCharsets.UTF_8);
				}
				addEntry(zip, entryName(index, file), content);
			}
		}
		return bytes.toByteArray();
	}

	/** @return the jar for /bundles/Name.suffix, or null when there is no such bundle */
	private byte[] bundle(String requestPath) throws IOException {
		String fileName = requestPath.substring(requestPath.lastIndexOf('/') + 1);
		int dot = fileName.lastIndexOf('.');
		Path folder = mData.resolve("bundles").resolve(dot > 0 ? fileName.substring(0, dot) : fileName);
		if (dot <= 0 || !Files.isDirectory(folder)) {
			return null;
		}
		Path manifest = folder.resolve("META-INF/MANIFEST.MF");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			addEntry(zip, "META-INF/MANIFEST.MF", Files.readAllBytes(manifest));
			for (Path file : files(folder)) {
				if (!file.equals(manifest)) {
					addEntry(zip, entryName(folder, file), Files.readAllBytes(file));
				}
			}
		}
		return bytes.toByteArray();
	}

	private static List<Path> files(Path folder) throws IOException {
		return entries(folder, Files::isRegularFile);
	}

	private static List<Path> entries(Path folder, Predicate<Path> filter) throws IOException {
		try (Stream<Path> walk = Files.walk(folder)) {
			return walk.filter(filter).sorted().collect(Collectors.toList());
		}
	}

	private static String entryName(Path root, Path path) {
		return root.relativize(path).toString().replace('\\', '/');
	}

	private static void addEntry(ZipOutputStream zip, String name, byte[] content) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(content);
		zip.closeEntry();
	}

	private static void reply(HttpExchange exchange, byte[] body) throws IOException {
		try (exchange) {
			if (null == body) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/** The data folder on the class path, in a folder or inside a jar. */
	private static Path dataFolder() throws IOException {
		try {
			URI uri = ExtensionIndexServer.class.getClassLoader().getResource(DATA_FOLDER).toURI();
			if ("jar".equals(uri.getScheme())) {
				try {
					FileSystems.newFileSystem(uri, Collections.emptyMap());
				} catch (FileSystemAlreadyExistsException e) {
					// opened before, by an earlier server
				}
			}
			return Paths.get(uri);
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		ExtensionIndexServer server = new ExtensionIndexServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		server.start();
		System.out.println("Extension index server at " + server.getAddress());
		System.out.println("Point the hub at it with: -Dextensionhub.index.url=" + server.getIndexURL());
	}
}
