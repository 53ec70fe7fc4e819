package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the course server: the live courses of a status in stubs/courses.csv, five a page.
 * Run from the project root: java stubs/CourseServer.java
 */
public class CourseServer {

	public static void main(String[] args) throws IOException {
		start(8089);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/webapp/live/list", exchange -> {
			byte[] answer = answer(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String answer(String body) throws IOException {
		Properties form = new Properties();
		form.load(new StringReader(URLDecoder.decode(body, "UTF-8").replace('&', '\n')));
		int status, page;
		try {
			status = Integer.parseInt(form.getProperty("status"));
			page = Integer.parseInt(form.getProperty("page.currentPage"));
		} catch (NumberFormatException e) {
			return "{\"success\":false,\"message\":\"bad status or page.currentPage\"}";
		}
		List<String> courses = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/courses.csv"))) {
			String[] f = line.split(",", 3);
			if (Integer.parseInt(f[1]) == status) {
				courses.add("{\"id\":" + f[0] + ",\"name\":\"" + f[2] + "\"}");
			}
		}
		int from = Math.min(Math.max(page - 1, 0) * 5, courses.size());
		return "{\"success\":true,\"entity\":{\"listCourseWeekLiveSum\":["
				+ String.join(",", courses.subList(from, Math.min(from + 5, courses.size())))
				+ "],\"page\":{\"currentPage\":" + page + ",\"totalPageSize\":" + (courses.size() + 4) / 5 + "}}}";
	}
}
