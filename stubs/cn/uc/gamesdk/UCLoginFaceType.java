// Stand-in for the UC game SDK (cn.uc.gamesdk): the kind of login screen the SDK shows.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
