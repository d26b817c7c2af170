package app.ads.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class MessagesTest {

    /**
     * The fields are written by hand with the generated field numbers, so the parser is checked
     * against raw wire bytes rather than against its own writer.
     */
    private static byte[] write(int version, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(VersionedContent.VERSION_FIELD_NUMBER, version);
        out.writeBytes(VersionedContent.CONTENT_FIELD_NUMBER, ByteString.copyFrom(content));
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void versionedContentParsesBothFields() throws IOException {
        // The byte 0xff checks that byte values above 127 survive unchanged.
        byte[] content = {1, 2, 3, (byte) 0xff};
        VersionedContent message =
                VersionedContent.getDefaultInstance().getParserForType().parseFrom(write(7, content));
        assertEquals(7, message.getVersion());
        assertArrayEquals(content, message.getContent().toByteArray());
        // written back, the message gives the same bytes
        assertArrayEquals(write(7, content), message.toByteArray());
    }

    @Test
    public void adFormatParsesItsVarint() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(AdFormat.AD_FORMAT_FIELD_NUMBER, 3);
        out.flush();
        AdFormat message = AdFormat.getDefaultInstance().getParserForType().parseFrom(bytes.toByteArray());
        // Writing the message back must give the same bytes, so the varint is neither dropped nor
        // re-encoded differently.
        assertArrayEquals(bytes.toByteArray(), message.toByteArray());
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void truncatedContentIsRejected() throws IOException {
        byte[] bytes = write(1, new byte[]{9, 9, 9});
        // Content is the last field, so dropping the final byte leaves its length prefix promising
        // 3 bytes where only 2 remain. The parser must reject this.
        byte[] cut = new byte[bytes.length - 1];
        System.arraycopy(bytes, 0, cut, 0, cut.length);
        VersionedContent.getDefaultInstance().getParserForType().parseFrom(cut);
    }
}
