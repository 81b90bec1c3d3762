package app.booster.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import dbgc.DService;

import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceClient {
    private static final String TAG = StringDecoder.decode("");

    private static volatile ServiceClient instance;

    private Context appContext;
    private Messenger messenger;
    private boolean bound;

    private boolean enabled;
    private boolean startPending; // 启动标记
    private CopyOnWriteArrayList<EventRecord> queue;

    private ServiceClient(Context context) {
        appContext = context.getApplicationContext();
        bound = false;
        messenger = null;
        queue = new CopyOnWriteArrayList<EventRecord>();
        startPending = false;
        enabled = true;
        connect(); // 连接到远程服务
    }

    public static ServiceClient getInstance(Context context) {
        synchronized (ServiceClient.class) {
            if (instance == null) {
                instance = new ServiceClient(context);
            }
        }
        return instance;
    }

    /**
     * 向服务发送消息，失败时返回false
     */
    private boolean trySend(Message msg) {
        boolean status = true;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, msg.toString() + StringDecoder.decode(""), e);
            }
            status = false;
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, msg.toString() + StringDecoder.decode(""), e);
            }
            status = false;
        }
        return status;
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (AppUtils.sReportFlag) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            messenger = new Messenger(service);
            bound = true;
            if (enabled) {
                sendCode(6);
                if (startPending) {
                    startService();
                }
            }
            // 发送未连接时排队的事件
            for (EventRecord eventRecord : queue) {
                send(eventRecord);
            }
            startPending = false;
            queue.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            if (AppUtils.sReportFlag) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            bound = false;
        }
    };

    private void bind() {
        appContext.bindService(new Intent(appContext, DService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void unbind() {
        if (messenger != null) {
            appContext.unbindService(connection);
            bound = false;
        }
    }

    public void connect() {
        if (AppUtils.sReportFlag) {
            Log.i(TAG, StringDecoder.decode(""));
        }
        setEnabled(enabled);
        bind();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (bound) {
            sendCode(enabled ? 6 : 7);
        }
    }

    public boolean sendCode(int code) {
        if (!bound) {
            if (AppUtils.sReportFlag) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            return true;
        } else {
            return trySend(Message.obtain(null, code));
        }
    }

    public boolean send(EventRecord record) {
        if (!bound) {
            if (AppUtils.sReportFlag) {
                Log.i(TAG, StringDecoder.decode("") + record.toString() + StringDecoder.decode(""));
            }
            queue.add(record);
            return true;
        } else {
            Message message = Message.obtain(null, 1);
            message.setData(record.toBundle());
            return trySend(message);
        }
    }

    public void disconnect() {
        unbind();
    }

    /**
     * 请求服务启动；未连接时先记下，连接后再发送
     */
    public boolean startService() {
        if (!bound) {
            if (AppUtils.sReportFlag) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            startPending = true;
            return true;
        } else {
            return trySend(Message.obtain(null, 2));
        }
    }

}
