// Stand-in for the app's backend (local runs and tests): the in-memory state, loaded from the seed
// JSON file, plus the JSON, date and small-file helpers the endpoints share.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern REL = Pattern.compile("^\\{(today|month|monthEnd)([+-]\\d+)?\\}(.*)$");

    record Blob(int id, String name, String type, byte[] bytes) {}

    final JsonObject db;
    final Map<Integer, Blob> files = new HashMap<>();
    private int nextId = 100000;

    Store(Path seed) throws IOException {
        db = resolve(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8))).getAsJsonObject();
        for (String k : new String[] {"agents", "assignments", "timeEntries", "notes", "expenses", "incidents",
                "incidentHistory", "alerts", "disclaimers", "states", "files", "sosEvents", "logins",
                "conversations", "pushes"})
            if (!db.has(k)) db.add(k, new JsonArray());
        for (JsonObject f : list("files")) {
            String kind = s(f, "kind"), text = s(f, "text");
            byte[] bytes = switch (kind) {
                case "png" -> png(i(f, "id"));
                case "pdf" -> pdf(text.split("\n"));
                default -> text.getBytes(StandardCharsets.UTF_8);
            };
            String type = switch (kind) { case "png" -> "image/png"; case "pdf" -> "application/pdf"; default -> "text/plain"; };
            addFile(i(f, "id"), s(f, "fileName"), type, bytes);
        }
        List<String> zones = new ArrayList<>();
        for (JsonElement z : db.getAsJsonObject("lookups").getAsJsonArray("timeZone")) zones.add(s(z.getAsJsonObject(), "timeZone"));
        for (JsonObject a : list("assignments"))
            if (!zones.contains(s(a, "timeZone"))) throw new IOException("seed: time zone of " + s(a, "usrCode") + " is not in lookups.timeZone");
    }

    synchronized int newId() { return nextId++; }

    Blob addFile(int id, String name, String type, byte[] bytes) {
        Blob b = new Blob(id, name, type, bytes);
        files.put(id, b);
        return b;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The objects of an array member of o (empty when absent). */
    List<JsonObject> memberList(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    JsonObject find(String key, Predicate<JsonObject> p) {
        for (JsonObject o : list(key)) if (p.test(o)) return o;
        return null;
    }

    void remove(String key, JsonObject o) { db.getAsJsonArray(key).remove(o); }

    void add(String key, JsonObject o) { db.getAsJsonArray(key).add(o); }

    // ---- seed dates written relative to today: "{today-2}T08:00:00", "{month+4}", "{monthEnd}" ----
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), resolve(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate today = LocalDate.now(ZoneOffset.UTC);
                LocalDate base = switch (m.group(1)) {
                    case "today" -> today;
                    case "month" -> today.withDayOfMonth(1);
                    default -> today.withDayOfMonth(today.lengthOfMonth());
                };
                int off = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
                return new JsonPrimitive(base.plusDays(off) + m.group(3));
            }
        }
        return e;
    }

    // ---- JSON helpers; keys are matched case-insensitively (handlers read "Id" and "id" alike) ----
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e.isJsonNull() ? null : e;
        for (Map.Entry<String, JsonElement> m : o.entrySet())
            if (m.getKey().equalsIgnoreCase(key)) return m.getValue().isJsonNull() ? null : m.getValue();
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) { return (int) d(o, key); }

    static double d(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsJsonPrimitive().isBoolean() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() && ("true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            out.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean bo) return new JsonPrimitive(bo);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    // ---- dates: the app reads yyyy-MM-dd'T'HH:mm:ss without a zone ----
    static String now() { return LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(TS); }

    private static final DateTimeFormatter[] IN = {
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS][.SS][.S][XXX][XX][X]"),
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]"),
        DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH),
        DateTimeFormatter.ofPattern("MM/dd/yyyy[ HH:mm[:ss]]"),
        DateTimeFormatter.ofPattern("MM-dd-yyyy[ HH:mm[:ss]]"),
        DateTimeFormatter.ofPattern("MM/dd/yy"),
        DateTimeFormatter.ofPattern("dd-MM-yyyy"),
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    };

    /** Any date/time form the app may send, as yyyy-MM-dd'T'HH:mm:ss; null when it cannot be read. */
    static String normDate(String v) {
        if (v == null || v.isBlank()) return null;
        String t = v.trim();
        for (DateTimeFormatter f : IN) {
            try {
                var p = f.parse(t);
                LocalDate day = LocalDate.from(p);
                LocalDateTime dt = p.isSupported(java.time.temporal.ChronoField.HOUR_OF_DAY) ? LocalDateTime.from(p) : day.atStartOfDay();
                if (p.isSupported(java.time.temporal.ChronoField.OFFSET_SECONDS))
                    dt = java.time.OffsetDateTime.from(p).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
                return dt.truncatedTo(ChronoUnit.SECONDS).format(TS);
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }

    static LocalDateTime ts(String v) {
        String n = normDate(v);
        return n == null ? null : LocalDateTime.parse(n, TS);
    }

    /** Date part of a timestamp within [from, to] (yyyy-MM-dd or full timestamps; blank = open). */
    static boolean inRange(String when, String from, String to) {
        String day = when == null || when.length() < 10 ? "" : when.substring(0, 10);
        if (day.isEmpty()) return from.isBlank() && to.isBlank();
        String f = normDate(from), t = normDate(to);
        return (f == null || day.compareTo(f.substring(0, 10)) >= 0) && (t == null || day.compareTo(t.substring(0, 10)) <= 0);
    }

    // ---- small generated files ----
    static byte[] png(int seed) {
        int w = 48, h = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = ((x + y + seed) / 8) % 2 == 0;
                raw.write(band ? 30 : 200);
                raw.write(band ? 90 + seed % 100 : 210);
                raw.write(band ? 160 : 230);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 72 740 Td");
        for (String l : lines) text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offs.add(pdf.length());
            pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offs) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The download shape shared by DownloadData, ExpenseDocumentData and FileData. */
    JsonObject fileData(Blob f, boolean withContent) {
        long n = f.bytes().length;
        String ext = f.name().contains(".") ? f.name().substring(f.name().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        return obj("fileId", f.id(), "fileName", f.name(), "fileSizeInBytes", String.valueOf(n),
            "fileSizeInKiloBytes", String.format(Locale.ROOT, "%.2f", n / 1024.0),
            "fileSizeInMegaBytes", String.format(Locale.ROOT, "%.4f", n / 1048576.0),
            "fileType", f.type(), "contentType", f.type(), "blobPath", "files/" + f.id() + "/" + f.name(),
            "sasPath", "files/" + f.id() + "/" + f.name(), "extension", ext,
            "fileContent", withContent ? Base64.getEncoder().encodeToString(f.bytes()) : null,
            "imageBase64", null, "originalFileContent", null, "originalBlobPath", null, "wordFileContent", null);
    }
}
