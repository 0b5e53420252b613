package com.qualara.uitools.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Checks that a string can be written in a charset and, optionally, in at most a number of
 * bytes. After a failed check getResult() tells why: OVERFLOW when the string is too long,
 * an unmappable or malformed result when a character cannot be written.
 */
public class EncodingValidator {

    private Charset mEncoding;
    private int mMaxBytes = -1;
    private CoderResult mResult = CoderResult.UNDERFLOW;

    public EncodingValidator(Charset encoding) {
        mEncoding = encoding;
    }

    public Charset getEncoding() {
        return mEncoding;
    }

    public void setEncoding(Charset encoding) {
        mEncoding = encoding;
    }

    /**
     * @return the byte limit, -1 for none
     */
    public int getMaxBytes() {
        return mMaxBytes;
    }

    public void setMaxBytes(int maxBytes) {
        mMaxBytes = maxBytes;
    }

    /**
     * @return true when the whole string encodes within the byte limit
     */
    public boolean validateString(String s) {
        CharsetEncoder encoder = mEncoding.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        int capacity = mMaxBytes >= 0 ? mMaxBytes : (int) Math.ceil(s.length() * (double) encoder.maxBytesPerChar());
        ByteBuffer out = ByteBuffer.allocate(capacity);
        mResult = encoder.encode(CharBuffer.wrap(s), out, true);
        if (mResult.isUnderflow()) {
            mResult = encoder.flush(out);
        }
        return mResult.isUnderflow();
    }

    public CoderResult getResult() {
        return mResult;
    }
}
