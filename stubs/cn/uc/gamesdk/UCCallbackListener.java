// Stand-in for UC's game SDK, which no registry serves.
package cn.uc.gamesdk;

/**
 * Receives a result code and the call's data.
 */
public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
