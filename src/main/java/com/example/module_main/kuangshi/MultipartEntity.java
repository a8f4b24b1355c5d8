/*
 * Assembles a multipart/form-data request body in an in-memory byte buffer and exposes it as an
 * HttpEntity. The constructor picks one random boundary that every part line, the closing line and
 * the Content-Type header share. addFormField and addBinaryPart go through writePart, while
 * addFilePart streams a file into the same buffer itself. getContentLength adds the closing line
 * to the buffer size so it matches what writeTo sends. Failures during an add are printed and
 * swallowed, not thrown.
 */
package com.example.module_main.kuangshi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * Builds a multipart/form-data body in memory. Each add call appends one complete part to body,
 * and writeTo writes the closing boundary after them, so all parts must be added before writeTo.
 */
public class MultipartEntity implements HttpEntity {

    //分隔符可用的字符
    private static final char[] boundaryChars =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    .toCharArray();

    //换行符
    private final String newline = "\r\n";

    private final String contentTypePrefix = "Content-Type: ";
    private final String contentDispositionPrefix = "Content-Disposition: ";
    private final String textPlainType = "text/plain; charset=UTF-8";
    private final String octetStreamType = "application/octet-stream";

    /**
     * The trailing blank line ends the part's header block, so this must be the last header
     * written before the part's data.
     */
    private final byte[] binaryTransferHeader = "Content-Transfer-Encoding: binary\r\n\r\n"
            .getBytes();
    private final byte[] eightBitTransferHeader = "Content-Transfer-Encoding: 8bit\r\n\r\n"
            .getBytes();

    /**
     * Set once in the constructor; it must not change after the first part is added, since earlier
     * boundary lines already use it.
     */
    private String boundary = null;
    /**
     * Accumulates the encoded parts; nothing in this class clears it, so each add call grows the
     * body that writeTo sends.
     */
    ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartEntity() {
        this.boundary = generateBoundary();
    }

    /**
     * 生成分隔符
     *
     * @return 30 个随机字符组成的分隔符
     */
    private final String generateBoundary() {
        final StringBuffer buf = new StringBuffer();
        final Random rand = new Random();
        // Each of the 30 positions is drawn independently from the 64 characters in boundaryChars;
        // the boundary must not occur inside any part's data.
        for (int i = 0; i < 30; i++) {
            buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
        }
        return buf.toString();
    }

    /**
     * 写入分隔符
     *
     * @throws IOException
     */
    private void writeBoundary() throws IOException {
        // Produces "--" + boundary + CRLF; boundary characters are all ASCII, so the
        // default-charset getBytes gives the same bytes in any ASCII-compatible charset.
        body.write(("--" + boundary + newline).getBytes());
    }

    /**
     * 添加表单字段以及相应的字段值
     *
     * @param key
     * @param value
     */
    public void addFormField(String key, String value) {
        // 文本字段使用 8bit 传输编码
        writePart(key, value.getBytes(), textPlainType, eightBitTransferHeader, "");
    }

    private void writePart(String key, byte[] valueBytes, String type,
                           byte[] header, String fileName) {
        try {
            // Order inside a part here: boundary line, Content-Type, Content-Disposition, then the
            // transfer header whose blank line starts the data; the final CRLF separates the data
            // from the next boundary.
            writeBoundary();
            body.write((contentTypePrefix + type + newline).getBytes());
            body.write(buildDispositionHeader(key, fileName));
            body.write(header);
            body.write(valueBytes);
            body.write(newline.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加二进制数据
     *
     * @param key
     * @param fileBytes
     */
    public void addBinaryPart(String key, byte[] fileBytes) {
        // Passes the key as the file name, so the part carries filename="key" as well as
        // name="key".
        writePart(key, fileBytes, octetStreamType, binaryTransferHeader, key);
    }

    /**
     * 添加文件内容
     *
     * @param key
     * @param file
     */
    public void addFilePart(String key, File file) {

        FileInputStream fis = null;
        try {
            // The stream is opened before writeBoundary, so a missing file writes nothing; a read
            // failure later leaves a partial part in body.
            fis = new FileInputStream(file);
            writeBoundary();

            // Writes Content-Disposition, then Content-Type, then the binary transfer header whose
            // blank line starts the file data.
            this.body.write(buildDispositionHeader(key, file.getName()));
            this.body.write((contentTypePrefix + octetStreamType + newline).getBytes());
            this.body.write(binaryTransferHeader);

            // Copies in 4096-byte chunks; read returns -1 at end of file, and each write copies
            // only the l bytes actually read.
            byte[] tmp = new byte[4096];
            int l = 0;
            while ((l = fis.read(tmp)) != -1) {
                body.write(tmp, 0, l);
            }
            body.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not copying failed; fis is still null when opening failed, which
            // closeQuietly skips.
            closeQuietly(fis);
        }
    }

    private void closeQuietly(Closeable obj) {
        if (null != obj) {
            try {
                obj.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置Content-Disposition的值 Content-Disposition: form-data; name="attach";
     * filename="icon1.jpg"
     *
     * @param key
     * @param filename
     * @return byte[]
     */
    private byte[] buildDispositionHeader(String key, String filename) {
        StringBuilder res = new StringBuilder();
        res.append(contentDispositionPrefix + "form-data; name=\"" + key + "\"");
        // Example: key "age" with filename "" gives Content-Disposition: form-data; name="age" and
        // CRLF, with no filename attribute; null is treated the same way.
        if (null != filename && !"".equals(filename)) {
            res.append("; filename=\"" + filename + "\"");
        }
        res.append(newline);
        return res.toString().getBytes();
    }

    @Override
    public long getContentLength() {
        // Copies the whole buffer to get its size, and counts the closing boundary that writeTo
        // writes after it.
        byte[] data = body.toByteArray();
        // With the 30-character boundary the closing line is 2 + 30 + 2 + 2 = 36 bytes, so a
        // 1000-byte body reports 1036.
        return data.length + ("--" + this.boundary + "--" + newline).getBytes().length;
    }

    @Override
    public Header getContentType() {
        // Must carry the same boundary as the body's lines, or the receiver cannot split the
        // parts.
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + this.boundary);
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        final String endString = "--" + this.boundary + "--" + newline;
        // Written after body, not into it, so every call sends the same bytes.
        outstream.write(body.toByteArray());
        outstream.write(endString.getBytes());
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    /**
     * @throws IOException
     * @throws UnsupportedOperationException
     * @see org.apache.http.HttpEntity#consumeContent()
     */
    @Override
    public void consumeContent() throws IOException,
            UnsupportedOperationException {
        // isStreaming always returns false, so this method returns without doing anything.
        if (isStreaming()) {
            throw new UnsupportedOperationException(
                    "Streaming entity does not implement #consumeContent()");
        }
    }

    /**
     * @return 已写入内容的输入流
     * @see org.apache.http.HttpEntity#getContent()
     */
    @Override
    public InputStream getContent() {
        // Holds only the parts added so far, without the closing boundary that writeTo appends.
        return new ByteArrayInputStream(body.toByteArray());
    }
}
