package cn.finalteam.rxgalleryfinal.bean;

/**
 * Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by the registry): a picked
 * media file.
 */
public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Absolute path of the file on the device. */
    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public String toString() {
        return "MediaBean{originalPath='" + originalPath + "'}";
    }
}
