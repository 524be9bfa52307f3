// Stand-in for the UC game SDK (cn.uc.gamesdk): thrown when an SDK call is given no callback.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {

    public UCCallbackListenerNullException() {
        super("callback listener is null");
    }
}
