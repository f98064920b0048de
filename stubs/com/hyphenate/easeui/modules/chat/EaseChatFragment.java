// Stand-in for EaseIMKit (io.hyphenate:ease-im-kit), whose IM SDK can't load on a JVM: a chat
// screen (message list and input area, see EaseChatLayout) for the conversation named by the
// argument "conversationId". The extend-menu items the app registers as extend_item_take_picture,
// extend_item_picture and extend_item_location call selectPicFromCamera, selectPicFromLocal and
// startMapLocation. The picture actions open the system's camera or picker and send what comes
// back; the kit's map screen is not part of the stand-in, so startMapLocation sends the device's
// last known position. Subclasses adjust the layout in initView.
package com.hyphenate.easeui.modules.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Finds which extend-menu item was tapped by looking up its id by resource name at run time. On a
 * successful result it sends a picked picture by its content address as given. For the camera it
 * saves only the small preview Bitmap that the intent returns in its "data" extra, as a JPEG in
 * the cache directory, whereas the kit has the camera write a full-size file it named beforehand.
 * A missing camera or picker is only logged. When no enabled provider knows a location, a toast is
 * shown and nothing is sent.
 */
public class EaseChatFragment extends Fragment {
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected EaseChatLayout chatLayout;
    protected String conversationId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationId = getArguments() == null ? null : getArguments().getString("conversationId");
        chatLayout.getChatInputMenu().getChatExtendMenu().setOnItemClickListener(this::onExtendMenuItemClick);
        initView();
        if (conversationId != null) chatLayout.init(conversationId);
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

    /** Sends the device's latest known position (the app asks for the location permission first). */
    protected void startMapLocation(int requestCode) {
        LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException e) {
                Log.w("EaseChatFragment", "no location permission", e);
            }
        }
        if (best == null) {
            Toast.makeText(requireContext(), "无法获取当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = String.format(Locale.US, "%.5f,%.5f", best.getLatitude(), best.getLongitude());
        chatLayout.sendMessage(EMMessage.createLocationSendMessage(best.getLatitude(), best.getLongitude(), address, conversationId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != android.app.Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            chatLayout.sendMessage(EMMessage.createImageSendMessage(data.getData().toString(), false, conversationId));
        } else if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(requireContext().getCacheDir(), "chat" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                chatLayout.sendMessage(EMMessage.createImageSendMessage(file.getPath(), false, conversationId));
            } catch (IOException e) {
                Log.w("EaseChatFragment", "picture not saved", e);
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("EaseChatFragment", "nothing on this device handles " + intent);
        }
    }
}
