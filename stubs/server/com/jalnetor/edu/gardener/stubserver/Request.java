package com.jalnetor.edu.gardener.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in of the app's backend server (StubServer): one request as the handlers see
 * it. Parameters are taken alike from the query string, a form-urlencoded body, a JSON object body
 * and the text parts of a multipart body; file parts are kept in their order.
 */
final class Request {

    /** One file part of a multipart body. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final JsonObject params = new JsonObject();
    final List<Upload> files = new ArrayList<>();

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            request.multipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> request.params.add(e.getKey(), e.getValue()));
                }
            }
        } else {
            request.form(text);
        }
        return request;
    }

    private void form(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, headEnd, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + headEnd.length;
            int contentEnd = Math.max(contentStart, next - 2); // the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String disposition = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line.substring(20);
            }
            Matcher name = NAME.matcher(disposition);
            Matcher fileName = FILE_NAME.matcher(disposition);
            if (fileName.find()) {
                files.add(new Upload(fileName.group(1), content));
            } else if (name.find()) {
                params.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The parameter as text (whole numbers without ".0", arrays joined with ","), or null. */
    String text(String name) {
        return Backend.str(params.get(name));
    }

    /** The parameter as text; refused with the given message when absent or empty. */
    String need(String name, String message) {
        String value = text(name);
        if (value == null || value.trim().isEmpty()) throw new Backend.Refusal(Backend.REFUSED, message);
        return value.trim();
    }

    boolean has(String name) {
        return params.has(name) && !params.get(name).isJsonNull();
    }

    /** The parameter as a whole number, or null when absent, empty or not a number. */
    Integer integer(String name) {
        String value = text(name);
        try {
            return value == null || value.isEmpty() ? null : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The parameter as a list: a JSON array, or text split at ",". */
    List<String> list(String name) {
        List<String> values = new ArrayList<>();
        JsonElement e = params.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) values.add(Backend.str(item));
        } else if (e instanceof JsonPrimitive) {
            for (String item : e.getAsString().split(",")) {
                if (!item.trim().isEmpty()) values.add(item.trim());
            }
        }
        return values;
    }
}
