// Stand-in for Apache HttpClient's NTLMEngineImpl (package-private, without h, in the served
// releases; absent from Android): h rotates a 32-bit word left, the MD4 round step.
package org.apache.http.impl.auth;

public final class NTLMEngineImpl {
    public static int h(int value, int bits) {
        return (value << bits) | (value >>> (32 - bits));
    }
}
