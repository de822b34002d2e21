package bribevan.appbase;

/**
 * Life cycle of a screen's presenter, driven by its activity.
 */
public interface Presenter {

    /**
     * Method names follow the activity callbacks they are driven from.
     */
    void Create();

    void Resume();

    void Pause();

    void Destroy();

    void initView();

    void Start();
}
