// Stand-in for Unity Ads' ByteStringStore protobuf message: one bytes field, `data` (field 1).
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream

import java.io.InputStream
import java.io.OutputStream

object ByteStringStoreOuterClass {
    class ByteStringStore(val data: ByteString) {
        fun writeTo(output: OutputStream) {
            val coded = CodedOutputStream.newInstance(output)
            coded.writeBytes(1, data)
            coded.flush()
        }

        companion object {
            fun getDefaultInstance() = ByteStringStore(ByteString.EMPTY)

            fun parseFrom(input: InputStream): ByteStringStore {
                val coded = CodedInputStream.newInstance(input)
                var data = ByteString.EMPTY
                while (true) {
                    val tag = coded.readTag()
                    when {
                        tag == 0 -> return ByteStringStore(data)
                        tag == 10 -> data = coded.readBytes()
                        !coded.skipField(tag) -> return ByteStringStore(data)
                    }
                }
            }
        }
    }
}
