// Stand-in for the Face++ FaceID REST API (faceid/v1/ocridcard, faceid/v1/detect,
// faceid/v2/verify), served by BackendStandIn under .../faceid-api/. It answers in the reply
// shapes FaceIDcardBean, FaceTokenBean and FaceVerifySubscriber read, computed from the image
// sent: an image "shows" an ID card or a face only through a plain text marker in its bytes
// (see idCardImage / faceImage); without one the call fails as Face++ does (HTTP 400,
// {"error_message": ...}).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceIdStandIn {

    static final String CARD_MARKER = "FACEID-IDCARD;";
    static final String FACE_MARKER = "FACEID-FACE;";

    /** face_token -> id_card_number of the face it was made from (may be ""). */
    private final Map<String, String> faceTokens = new HashMap<>();

    /** Bytes of an "ID card photo", front side, that the OCR stand-in reads name and number from. */
    public static byte[] idCardImage(String name, String idCardNumber) {
        return image(CARD_MARKER + "side=front;name=" + name + ";id_card_number=" + idCardNumber + ";");
    }

    /** Bytes of an "ID card photo", back side. */
    public static byte[] idCardBackImage(String issuedBy, String validDate) {
        return image(CARD_MARKER + "side=back;issued_by=" + issuedBy + ";valid_date=" + validDate + ";");
    }

    /** Bytes of a "face photo" of the holder of this ID number; verify matches it against idcard_number. */
    public static byte[] faceImage(String idCardNumber) {
        return image(FACE_MARKER + "id_card_number=" + idCardNumber + ";");
    }

    /** A small real JPEG (so that the app can decode and show it) with the marker in a comment segment. */
    private static byte[] image(String marker) {
        byte[] text = (marker + "\n").getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 10, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] plain = jpeg.toByteArray();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(plain, 0, 2);                                   // SOI
        out.write(0xFF);
        out.write(0xFE);                                          // COM, length counts itself
        out.write((text.length + 2) >> 8);
        out.write((text.length + 2) & 0xFF);
        out.write(text, 0, text.length);
        out.write(plain, 2, plain.length - 2);
        return out.toByteArray();
    }

    static final class Reply {
        final int status;
        final String json;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json.toString();
        }
    }

    synchronized Reply handle(String path, String contentType, byte[] body) {
        Map<String, byte[]> parts = parseMultipart(contentType, body);
        // Only checks that api_key and api_secret are present and non-blank, so any values pass;
        // Face++ itself answers AUTHENTICATION_ERROR for keys that do not belong to an account.
        if (text(parts, "api_key").isEmpty() || text(parts, "api_secret").isEmpty()) {
            return error(401, "AUTHENTICATION_ERROR");
        }
        if (path.endsWith("faceid/v1/ocridcard")) {
            return ocr(parts.get("image"));
        } else if (path.endsWith("faceid/v1/detect")) {
            return detect(parts.get("image"));
        } else if (path.endsWith("faceid/v2/verify")) {
            return verify(parts);
        }
        return error(404, "API_NOT_FOUND");
    }

    private Reply ocr(byte[] image) {
        if (image == null || image.length == 0) {
            return error(400, "MISSING_ARGUMENTS: image");
        }
        // Name, number and side come only from the text marker that idCardImage or idCardBackImage
        // writes, not from reading the picture; any image without that marker gives
        // NO_ID_CARD_FOUND, whatever it shows, where Face++ reads the printed card.
        Map<String, String> card = marker(image, CARD_MARKER);
        if (card == null) {
            return error(400, "NO_ID_CARD_FOUND");
        }
        JsonObject json = base();
        String side = card.containsKey("side") ? card.get("side") : "front";
        json.addProperty("side", side);
        if ("back".equals(side)) {
            json.addProperty("issued_by", value(card, "issued_by"));
            json.addProperty("valid_date", value(card, "valid_date"));
        } else {
            String number = value(card, "id_card_number");
            if (value(card, "name").isEmpty() || number.isEmpty()) {
                return error(400, "NO_ID_CARD_FOUND");
            }
            json.addProperty("name", card.get("name"));
            json.addProperty("id_card_number", number);
            json.addProperty("address", value(card, "address"));
            // Race is fixed for every card. Address is read from a marker key that idCardImage
            // never writes, so it comes back as "". Face++ reads both from the card itself.
            json.addProperty("race", "汉");
            if (number.length() == 18) {
                JsonObject birthday = new JsonObject();
                birthday.addProperty("year", number.substring(6, 10));
                birthday.addProperty("month", String.valueOf(Integer.parseInt(number.substring(10, 12))));
                birthday.addProperty("day", String.valueOf(Integer.parseInt(number.substring(12, 14))));
                json.add("birthday", birthday);
                json.addProperty("gender", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            }
        }
        JsonObject legality = new JsonObject();
        // The legality scores are fixed, so every card counts as a genuine ID photo and never as a
        // photocopy, screen shot or edited image. Face++ scores these from the image.
        legality.addProperty("ID Photo", 1.0);
        legality.addProperty("Temporary ID Photo", 0.0);
        legality.addProperty("Photocopy", 0.0);
        legality.addProperty("Screen", 0.0);
        legality.addProperty("Edited", 0.0);
        json.add("legality", legality);
        return new Reply(200, json);
    }

    private Reply detect(byte[] image) {
        if (image == null || image.length == 0) {
            return error(400, "MISSING_ARGUMENTS: image");
        }
        JsonObject json = base();
        JsonArray faces = new JsonArray();
        int count = count(image, FACE_MARKER);
        Map<String, String> face = marker(image, FACE_MARKER);
        if (count == 1 && face != null) {
            String token = UUID.randomUUID().toString().replace("-", "");
            faceTokens.put(token, value(face, "id_card_number"));
            JsonObject f = new JsonObject();
            f.addProperty("token", token);
            // Quality, threshold and face rectangle are the same fixed values for every image, not
            // measured from it as Face++ does.
            f.addProperty("quality", 90.0);
            f.addProperty("quality_threshold", 70.1);
            JsonObject rect = new JsonObject();
            rect.addProperty("left", 0.2);
            rect.addProperty("top", 0.2);
            rect.addProperty("width", 0.6);
            rect.addProperty("height", 0.6);
            f.add("rect", rect);
            f.addProperty("orientation", 0);
            faces.add(f);
        } else if (count > 1) {
            return error(400, "MULTIPLE_FACES");
        }
        json.add("faces", faces);
        return new Reply(200, json);
    }

    private Reply verify(Map<String, byte[]> parts) {
        String name = text(parts, "idcard_name");
        String number = text(parts, "idcard_number");
        if (name.isEmpty() || number.isEmpty()) {
            return error(400, "MISSING_ARGUMENTS: idcard_name, idcard_number");
        }
        if (!number.matches("\\d{17}[\\dXx]")) {
            return error(400, "INVALID_IDCARD_NUMBER");
        }
        String faceId;
        if ("facetoken".equals(text(parts, "face_image_type"))) {
            faceId = faceTokens.get(text(parts, "face_token"));
            if (faceId == null) {
                return error(400, "INVALID_FACE_TOKEN");
            }
        } else {
            byte[] image = parts.get("image_best");
            if (image == null || image.length == 0) {
                return error(400, "MISSING_ARGUMENTS: image_best");
            }
            if (count(image, FACE_MARKER) > 1) {
                return error(400, "MULTIPLE_FACES");
            }
            Map<String, String> face = marker(image, FACE_MARKER);
            if (face == null) {
                return error(400, "NO_FACE_FOUND");
            }
            faceId = value(face, "id_card_number");
        }
        // The "government photo" of idcard_number is the face whose marker carries that number.
        double confidence = faceId.equalsIgnoreCase(number) ? 88.5 : 12.3;
        JsonObject json = base();
        JsonObject result = new JsonObject();
        result.addProperty("confidence", confidence);
        JsonObject thresholds = new JsonObject();
        thresholds.addProperty("1e-3", 62.169);
        thresholds.addProperty("1e-4", 69.315);
        thresholds.addProperty("1e-5", 74.399);
        thresholds.addProperty("1e-6", 78.038);
        result.add("thresholds", thresholds);
        json.add("result_faceid", result);
        JsonObject exceptions = new JsonObject();
        exceptions.addProperty("id_attacked", 0);
        exceptions.addProperty("id_photo_monochrome", 0);
        json.add("id_exceptions", exceptions);
        return new Reply(200, json);
    }

    private static JsonObject base() {
        JsonObject json = new JsonObject();
        json.addProperty("request_id", System.currentTimeMillis() + "," + UUID.randomUUID());
        // time_used is always 12 here rather than the time actually spent.
        json.addProperty("time_used", 12);
        return json;
    }

    private static Reply error(int status, String message) {
        JsonObject json = base();
        json.addProperty("error_message", message);
        LendingBackend.log("Face++ " + status + " " + message);
        return new Reply(status, json);
    }

    private static String value(Map<String, String> map, String key) {
        String v = map.get(key);
        return v == null ? "" : v;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] v = parts.get(name);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8).trim();
    }

    private static int count(byte[] image, String marker) {
        String s = new String(image, StandardCharsets.ISO_8859_1);
        String m = new String(marker.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        int n = 0;
        for (int i = s.indexOf(m); i >= 0; i = s.indexOf(m, i + 1)) {
            n++;
        }
        return n;
    }

    /** Reads "MARKERkey=value;key=value;" from the bytes (UTF-8), up to a byte that ends it. */
    private static Map<String, String> marker(byte[] image, String marker) {
        String s = new String(image, StandardCharsets.ISO_8859_1);
        int at = s.indexOf(new String(marker.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        if (at < 0) {
            return null;
        }
        int from = at + marker.getBytes(StandardCharsets.UTF_8).length;
        int to = from;
        while (to < image.length && image[to] != 0 && image[to] != '\n' && image[to] != '\r') {
            to++;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : new String(image, from, to - from, StandardCharsets.UTF_8).split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return map;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** multipart/form-data parts by name (the file parts too: `name="image"; filename="x"`). */
    static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (bm == null || !bm.find()) {
            return parts;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + bm.group(1);
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                Matcher nm = NAME.matcher(part.substring(0, headerEnd));
                if (nm.find()) {
                    parts.put(nm.group(1), part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            pos = next + 2;
        }
        return parts;
    }
}
