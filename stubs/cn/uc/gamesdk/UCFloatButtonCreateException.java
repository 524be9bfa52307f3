// Stand-in for the UC game SDK (cn.uc.gamesdk): thrown when the float button cannot be created.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {

    public UCFloatButtonCreateException(String message) {
        super(message);
    }
}
