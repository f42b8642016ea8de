/*
 * Checks that CacheControlLambda and MediaTypeLambda read a CachedResponse's Cache-Control and
 * Content-Type headers into OkHttp values, covering a well-formed, a missing and a malformed
 * header.
 */
package headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import org.junit.Test;

public class HeaderLambdasTest {

  /**
   * Headers.of takes names and values in turn; an odd count throws, and no arguments gives no
   * headers.
   */
  private static CachedResponse response(String... headers) {
    return new CachedResponse(Headers.of(headers));
  }

  @Test
  public void cacheControlFromHeaders() {
    CacheControl present = new CacheControlLambda(response("Cache-Control", "max-age=60, no-store")).invoke();
    assertEquals(60, present.maxAgeSeconds());
    assertTrue(present.noStore());
    // -1 is OkHttp's unset max-age, so absent and non-numeric values read alike.
    assertEquals(-1, new CacheControlLambda(response()).invoke().maxAgeSeconds());
    assertEquals(-1, new CacheControlLambda(response("Cache-Control", "max-age=abc")).invoke().maxAgeSeconds());
  }

  @Test
  public void contentTypeFromHeaders() {
    MediaType type = new MediaTypeLambda(response("Content-Type", "text/html; charset=utf-8")).invoke();
    assertEquals("html", type.subtype());
    assertEquals("UTF-8", type.charset().name());
    assertNull(new MediaTypeLambda(response()).invoke());
    assertNull(new MediaTypeLambda(response("Content-Type", "not a type")).invoke());
  }
}
