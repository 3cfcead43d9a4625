// Stand-in for Apache HttpClient's NTLMEngineImpl (package-private, its rotintlft too, in the served
// releases; absent from Android): rotintlft rotates a 32-bit word left, the MD4 round step.
package org.apache.http.impl.auth;

public final class NTLMEngineImpl {
    public static int rotintlft(int value, int bits) {
        return (value << bits) | (value >>> (32 - bits));
    }
}
