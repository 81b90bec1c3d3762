package app.booster.core;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Class for loading {@link ParcelFileDescriptor} objects from asset files.
 */
public class AssetFileLoader extends BaseFileLoader<ParcelFileDescriptor> {

    public AssetFileLoader(AssetManager assetManager, String assetPath){
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor openResource(AssetManager assetManager,
                                             String assetPath) throws IOException{
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> getResourceClass(){
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException{
        data.close();
    }

}
