/*
 * Binds the fragment_detail layout, whose view tree includes a media3 PlayerView, a ProgressBar
 * and several image and text views. inflate creates the tree from that layout, can attach it to a
 * parent, and passes the root to bind. bind resolves sixteen children by id in a fixed order and
 * only then calls the private constructor, so a returned binding always holds every view. If any
 * lookup fails, bind throws a NullPointerException carrying the resource name of the first id not
 * found, and no binding is created.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Holds only final view references set once in the constructor; nothing here updates them if views
 * are later removed from the tree.
 */
public final class FragmentDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, whose ConstraintLayout return type lets callers use it
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ProgressBar bufferProgress;

    /**
     * Declared as plain View, so only View methods are available; shareBtn below is declared the
     * same way.
     */
    @NonNull
    public final View createBtn;

    @NonNull
    public final TextView createText;

    @NonNull
    public final ImageView createToken;

    @NonNull
    public final TextView createTokenNum;

    @NonNull
    public final ImageView detailDownload;

    @NonNull
    public final TextView detailDownloadText;

    @NonNull
    public final ImageView detailWatermark;

    @NonNull
    public final TextView detailWatermarkText;

    @NonNull
    public final ImageView mute;

    @NonNull
    public final ImageView pictureView;

    @NonNull
    public final View shareBtn;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * A media3 PlayerView; bind only finds it, and no player is set on it here.
     */
    @NonNull
    public final PlayerView videoView;

    /**
     * Parameters follow the same order as the fields and as the lookups in bind. Most are
     * ImageView or TextView, so swapping two of the same type would compile but wire the wrong
     * view.
     */
    private FragmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
                                  @NonNull ProgressBar bufferProgress, @NonNull View createBtn, @NonNull TextView createText,
                                  @NonNull ImageView createToken, @NonNull TextView createTokenNum, @NonNull ImageView detailDownload,
                                  @NonNull TextView detailDownloadText, @NonNull ImageView detailWatermark,
                                  @NonNull TextView detailWatermarkText, @NonNull ImageView mute, @NonNull ImageView pictureView,
                                  @NonNull View shareBtn, @NonNull TextView shareText, @NonNull LinearLayout toolbar,
                                  @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.backView = backView;
        this.bufferProgress = bufferProgress;
        this.createBtn = createBtn;
        this.createText = createText;
        this.createToken = createToken;
        this.createTokenNum = createTokenNum;
        this.detailDownload = detailDownload;
        this.detailDownloadText = detailDownloadText;
        this.detailWatermark = detailWatermark;
        this.detailWatermarkText = detailWatermarkText;
        this.mute = mute;
        this.pictureView = pictureView;
        this.shareBtn = shareBtn;
        this.shareText = shareText;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root's layout_*
        // attributes have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while a non-null parent still supplies layout
        // parameters for the root; the addView call below does the attaching.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Attachment happens before bind, so a missing view throws after root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.backView;
            // findChildViewById looks only below rootView, not at rootView itself, and returns
            // null when nothing matches. The result type is taken from the local variable, so a
            // view of another class would throw ClassCastException on this assignment.
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                // Jumps past every remaining lookup to the error path, where id still holds the id
                // just tried.
                break missingId;
            }

            id = R.id.buffer_progress;
            ProgressBar bufferProgress = ViewBindings.findChildViewById(rootView, id);
            if (bufferProgress == null) {
                break missingId;
            }

            id = R.id.create_btn;
            View createBtn = ViewBindings.findChildViewById(rootView, id);
            if (createBtn == null) {
                break missingId;
            }

            id = R.id.create_text;
            TextView createText = ViewBindings.findChildViewById(rootView, id);
            if (createText == null) {
                break missingId;
            }

            id = R.id.create_token;
            ImageView createToken = ViewBindings.findChildViewById(rootView, id);
            if (createToken == null) {
                break missingId;
            }

            id = R.id.create_token_num;
            TextView createTokenNum = ViewBindings.findChildViewById(rootView, id);
            if (createTokenNum == null) {
                break missingId;
            }

            id = R.id.detail_download;
            ImageView detailDownload = ViewBindings.findChildViewById(rootView, id);
            if (detailDownload == null) {
                break missingId;
            }

            id = R.id.detail_download_text;
            TextView detailDownloadText = ViewBindings.findChildViewById(rootView, id);
            if (detailDownloadText == null) {
                break missingId;
            }

            id = R.id.detail_watermark;
            ImageView detailWatermark = ViewBindings.findChildViewById(rootView, id);
            if (detailWatermark == null) {
                break missingId;
            }

            id = R.id.detail_watermark_text;
            TextView detailWatermarkText = ViewBindings.findChildViewById(rootView, id);
            if (detailWatermarkText == null) {
                break missingId;
            }

            id = R.id.mute;
            ImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            // Lookups run in field order. If, for example, pictureView and videoView were both
            // absent, the exception would name pictureView because it is checked first.
            id = R.id.pictureView;
            ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
            if (pictureView == null) {
                break missingId;
            }

            id = R.id.share_btn;
            View shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.share_text;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast requires the inflated root
            // to be a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentDetailBinding((ConstraintLayout) rootView, backView, bufferProgress,
                    createBtn, createText, createToken, createTokenNum, detailDownload,
                    detailDownloadText, detailWatermark, detailWatermarkText, mute, pictureView,
                    shareBtn, shareText, toolbar, videoView);
        }
        // The message carries the full resource name, for example
        // "com.telretro.videos:id/videoView".
        String missingId = rootView.getResources().getResourceName(id);
        // Because inflate calls bind, this exception also comes out of inflate when the layout
        // lacks one of the sixteen ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
