// Stand-in for OkHttp's CipherSuite (its constructor is not public in the served releases): a
// TLS cipher suite named by its Java name.
package okhttp3;

public final class CipherSuite {
    final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
