/*
 * Callback that receives a click type, with SIGN_IN and SIGN_OUT as its codes.
 */
package learn.in.playgames.interfaces;

public interface OnMainFragmentInteractionListener {

    int SIGN_IN = 1001;
    int SIGN_OUT = 1002;

    void onClick(int type);
}
