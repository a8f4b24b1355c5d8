package com.example.module_commonlib.Utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.example.module_commonlib.GApplication;

public class BlurUtils {


    public static Bitmap  blurBitmap(Bitmap bitmap, float radius){
        Bitmap radiusBitmap;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            radiusBitmap = bitmap.copy(bitmap.getConfig(), true);

            //Create the RenderScript context
            RenderScript rs = RenderScript.create(GApplication.getAppContext());

            //Instantiate a new Script.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            //Allocations for the input bitmap and the blurred output
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation allOut = Allocation.createTyped(rs, allIn.getType());
            //Set the radius of the blur
            blur.setRadius(radius);
            //Perform the Renderscript
            blur.setInput(allIn);

            blur.forEach(allOut);
            allOut.copyTo(radiusBitmap);

            bitmap.recycle();

            //After finishing everything, we destroy the Renderscript.
            rs.destroy();
            allIn.destroy();
            allOut.destroy();
            blur.destroy();
            return radiusBitmap;
        }
        return null;
    }

}
