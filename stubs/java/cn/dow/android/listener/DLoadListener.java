// Stand-in for the DOW offer wall SDK, which cannot be had here: what its start-up reports.
package cn.dow.android.listener;

public interface DLoadListener {
    void onSuccess();

    void onStart();

    void onLoading();

    void onFail();
}
