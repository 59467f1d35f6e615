// Stand-in for Firebase Encoders' ProtobufDataEncoderContext (com.google.firebase.encoders.proto, shrunk
// to w6.f_2): what the encoders of an object write to. Not linked into this build.
package w6;

import java.io.OutputStream;
import java.util.Map;

public final class f_2 {
    /** Where the encoded bytes go. */
    public final OutputStream a;
    /** The object encoders by class. */
    public final Map<?, ?> b;
    /** The value encoders by class. */
    public final Map<?, ?> c;
    /** The encoder for classes with none of their own. */
    public final v6.a_2 d;

    public f_2(OutputStream stream, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, v6.a_2 fallbackEncoder) {
        this.a = stream;
        this.b = objectEncoders;
        this.c = valueEncoders;
        this.d = fallbackEncoder;
    }
}
