package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import session.Resource;
import session.ResponseCode;

/** The HTTP statuses the screens tell apart, as the REST result mapping names them. */
public class StatusMappingTest {
  private static ResponseCode of(int code) {
    return Resource.Companion.<Object>ofStatusCode("message", code).getStatus();
  }

  @Test
  public void errorStatusesMapToTheirResponseCodes() {
    assertEquals(ResponseCode.NO_MAIN_ACCOUNT, of(400));
    assertEquals(ResponseCode.INSTALLATION_ID_INVALID, of(409));
    assertEquals(ResponseCode.TOO_MANY_REQUESTS, of(429));
    assertEquals(ResponseCode.NEW_DEVICE, of(452));
    assertEquals(ResponseCode.PENDING_REQUEST_EXIST, of(460));
    assertEquals(ResponseCode.SERVER_ERROR, of(500));
    assertEquals(ResponseCode.SERVER_NOT_AVAILABLE, of(502));
    assertEquals(ResponseCode.SERVER_NOT_AVAILABLE, of(504));
    assertEquals(ResponseCode.ERROR_UNKNOWN, of(401));
    assertEquals(ResponseCode.ERROR_UNKNOWN, of(503));
  }
}
