// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle.WalleChannelReader): reads the channel from the channel entry of the app APK's signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    /** The ID of the signing-block entry that holds the channel info, a JSON object. */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private WalleChannelReader() {
    }

    /** The channel written into the installed APK, or null when there is no APK or no channel. */
    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            ByteBuffer value = findSigningBlockValue(file.getChannel(), CHANNEL_BLOCK_ID);
            if (value == null) return null;
            String json = StandardCharsets.UTF_8.decode(value).toString();
            JSONObject info = new JSONObject(json);
            return info.has("channel") ? info.getString("channel") : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The value of entry [id] in the APK signing block, which sits just before the central directory. */
    private static ByteBuffer findSigningBlockValue(FileChannel apk, int id) throws IOException {
        long centralDirectory = centralDirectoryOffset(apk);
        if (centralDirectory < 24 + 8) return null;
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        for (int i = 0; i < SIGNING_BLOCK_MAGIC.length; i++) {
            if (footer.get(8 + i) != SIGNING_BLOCK_MAGIC[i]) return null;
        }
        long blockSize = footer.getLong(0);
        long blockStart = centralDirectory - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) return null;
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) return null;
            int entryId = pairs.getInt();
            int valueLength = (int) (length - 4);
            if (entryId == id) {
                ByteBuffer value = pairs.slice();
                value.limit(valueLength);
                return value;
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    /** Finds the end-of-central-directory record from the end of the file and reads its offset field. */
    private static long centralDirectoryOffset(FileChannel apk) throws IOException {
        long size = apk.size();
        if (size < EOCD_MIN_SIZE) return -1;
        int tail = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer buffer = read(apk, size - tail, tail);
        for (int at = tail - EOCD_MIN_SIZE; at >= 0; at--) {
            if (buffer.getInt(at) == EOCD_SIGNATURE
                    && (buffer.getShort(at + 20) & 0xffff) == tail - EOCD_MIN_SIZE - at) {
                return buffer.getInt(at + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(FileChannel apk, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (apk.read(buffer, position + buffer.position()) < 0) throw new IOException("APK ends early");
        }
        buffer.flip();
        return buffer;
    }
}
