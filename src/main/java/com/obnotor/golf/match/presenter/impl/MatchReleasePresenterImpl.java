/*
 * Loads release data for a tournament id and publishes a filled release bean, passing each result
 * to the view. Both methods send a request through BeanNetUnit and store it in one shared field,
 * so cancelBiz cancels whichever request was sent last. On success, both hand the response string
 * to onMatchReleaseData. On failure, each opens a dialog: the first button dismisses it and
 * repeats the same call with the same argument, and the second dismisses it and closes the screen
 * through baseFinish. Progress is shown on load start and hidden on load finish.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.presenter.MatchReleasePresenter;
import com.obnotor.golf.match.view.MatchReleaseView;

public class MatchReleasePresenterImpl extends MatchReleasePresenter<MatchReleaseView> {

    /**
     * Starts as an empty BeanNetUnit, so cancelBiz has a unit to pass before any request runs;
     * each request then replaces it.
     */
    BeanNetUnit matchreleaseNetUnit = new BeanNetUnit();

    @Override
    public void getMatchReleaData(final String tourId) {
        matchreleaseNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchReleaseCall(tourId)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String data) {
                // Only null is treated as no data. It opens the empty-message layout, whose retry
                // reloads with the same tourId. Any other string goes straight to the view.
                if (data == null) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getMatchReleaData(tourId);
                        }
                    });
                } else {
                    v.onMatchReleaseData(data);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // A server failure shows the system-error dialog with the text from
                // ObnoTorUtils.getErrMsg, while a network failure uses the network-error dialog,
                // which takes no message.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the retry starts, so the new request's
                        // progress is not shown beneath an open dialog.
                        dialog.dismiss();
                        getMatchReleaData(tourId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The second button gives up on loading and closes the screen.
                        v.baseFinish();
                    }
                });

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchReleaData(tourId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchReleaData(tourId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });

    }

    @Override
    public void publishMatch(final MatchReleaseBean releaseBean) {
        // Success has no null check and sends the response to the same view method the loader
        // uses. Each retry calls MatchCallManager.publishMatch again with the same releaseBean
        // object, so the call is rebuilt from that object as it is at retry time.
        matchreleaseNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.publishMatch(releaseBean)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String data) {
                v.onMatchReleaseData(data);
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure reply opens the same network-error dialog as onNetErr, with the same
                // retry and close buttons.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        publishMatch(releaseBean);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        publishMatch(releaseBean);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                // Here the server text goes through ObnoTorUtils.getErrMsg into the system-error
                // dialog, and the retry resends releaseBean.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        publishMatch(releaseBean);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever of the load or publish request was stored last in the shared field.
        cancelRequest(matchreleaseNetUnit);
    }

}
