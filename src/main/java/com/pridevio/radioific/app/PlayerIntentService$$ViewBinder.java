/*
 * Connects a PlayerIntentService to its views. bind creates an InnerUnbinder, whose constructor
 * looks up the title, description, play and YouTube image views in source and stores them in the
 * target's fields. Its unbind clears those fields again. Bind must come before unbind, and each
 * unbinder can be unbound only once.
 */
package com.pridevio.radioific.app;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridevio.radioific.R;

public class PlayerIntentService$$ViewBinder<T extends PlayerIntentService> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PlayerIntentService> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails at once if the id is missing or the view has another type, and the
            // quoted name appears in that error.
            target.titleTv = finder.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
            target.descTv = finder.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
            target.playB = finder.findRequiredViewAsType(source, R.id.playB, "field 'playB'", ImageView.class);
            target.youtubeIv = finder.findRequiredViewAsType(source, R.id.youtubeIv, "field 'youtubeIv'", ImageView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleTv = null;
            target.descTv = null;
            target.playB = null;
            target.youtubeIv = null;

            this.target = null;
        }
    }
}
