/*
 * A single callback that asks its implementer to leave the running game.
 */
package learn.in.playgames.interfaces;

public interface OnPlayFragmentInteractionListener {
    void exitGame();
}
