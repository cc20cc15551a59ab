package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

/**
 * Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by the registry): the
 * gallery's builder. The app opens only the video radio picker, so that is the one gallery here:
 * {@code with(ctx).video().radio().imageLoader(type).subscribe(s).openGallery()} opens
 * {@link MediaActivity}, which lists the video files of the Movies folder; the one tapped reaches
 * the subscriber as an {@link ImageRadioResultEvent}. Opening the gallery again drops a subscriber
 * that never got its result.
 */
public class RxGalleryFinal {

    private static io.reactivex.disposables.Disposable pending;

    private final Context context;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Lists videos (the only media the stand-in lists). */
    public RxGalleryFinal video() {
        return this;
    }

    /** One choice, delivered as soon as it is tapped (the only mode the stand-in has). */
    public RxGalleryFinal radio() {
        return this;
    }

    /** Thumbnails are drawn with Glide whatever the type. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
        if (subscriber != null) {
            pending = RxBus.getDefault().toObservable(ImageRadioResultEvent.class).take(1).subscribeWith(subscriber);
        }
        context.startActivity(new Intent(context, MediaActivity.class));
    }
}
