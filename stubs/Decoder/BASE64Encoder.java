// Stand-in for the Decoder.BASE64Encoder jar (a copy of sun.misc.BASE64Encoder): MIME-style
// Base64 in lines of 76 characters joined by "\n".
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        String encoded = Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
        // Like sun.misc's encoder, a last line that is exactly full (57 bytes) still gets its line end.
        return data.length > 0 && data.length % 57 == 0 ? encoded + "\n" : encoded;
    }
}
