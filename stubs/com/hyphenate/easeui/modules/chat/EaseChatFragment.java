// Stand-in for EaseIMKit (io.hyphenate:ease-im-kit), whose IM SDK can't load on a JVM: a chat
// screen (message list and input area, see EaseChatLayout). The extend-menu items the app
// registers as extend_item_take_picture, extend_item_picture and extend_item_location call
// selectPicFromCamera, selectPicFromLocal and startMapLocation. The picture actions open the
// system's camera or picker; the kit's map screen is not part of the stand-in, so startMapLocation
// does nothing. Subclasses adjust the layout in initView.
package com.hyphenate.easeui.modules.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EaseChatFragment extends Fragment {
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected EaseChatLayout chatLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatLayout.getChatInputMenu().getChatExtendMenu().setOnItemClickListener(this::onExtendMenuItemClick);
        initView();
    }

    public void initView() {
    }

    private void onExtendMenuItemClick(int itemId) {
        if (itemId == idOf("extend_item_take_picture")) selectPicFromCamera();
        else if (itemId == idOf("extend_item_picture")) selectPicFromLocal();
        else if (itemId == idOf("extend_item_location")) startMapLocation(REQUEST_CODE_MAP);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }

    protected void selectPicFromCamera() {
        launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    protected void startMapLocation(int requestCode) {
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("EaseChatFragment", "nothing on this device handles " + intent);
        }
    }
}
