package auth;

import android.content.Context;

import com.drareza.vakten.lib.AssociateOperation;
import com.drareza.vakten.lib.Operation;
import com.drareza.vakten.lib.VaktenContext;
import com.drareza.vakten.lib.VaktenException;

/**
 * The app's handle on the device-authentication library: one library context for the app, and the
 * association step run to its result code (1 = associated, go on).
 */
public final class KeypascoClient {
    private static KeypascoClient instance;

    public final VaktenContext context;

    private KeypascoClient(VaktenContext context) {
        this.context = context;
    }

    public static synchronized KeypascoClient getInstance(Context context) throws VaktenException {
        if (instance == null) {
            instance = new KeypascoClient(VaktenContext.getInstance(context.getApplicationContext()));
        }
        return instance;
    }

    /** Has the library's service confirm an association code (typed by the user or sent by the server). */
    public int associate(String serviceUrl, String code) throws VaktenException {
        Operation operation = new AssociateOperation(context, serviceUrl, code);
        Operation.execute(operation.handle);
        return Operation.getResultCode(operation.handle);
    }

    /** The automatic flow's call: the code comes from the server's request-code answer. */
    public int callApi(String serviceUrl, String code) throws VaktenException {
        return associate(serviceUrl, code);
    }
}
