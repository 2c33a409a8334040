/*
 * Contract for one request-response exchange: write request headers, create a request body, read
 * response headers, open and size the response body, and cancel.
 */
package unnamed;

import java.io.IOException;

public interface ExchangeCodec {
    void cancel();

    dv2 h();

    ba3 createRequestBody(jt2 request, long contentLength);

    void b();

    void c();

    sc3 openResponseBodySource(ny2 response);

    ly2 readResponseHeaders(boolean expectContinue);

    void writeRequestHeaders(jt2 request) throws IOException;

    long reportedContentLength(ny2 response);
}
