/*
 * Implements the routed scan service: decoding a QR bitmap, opening a scanner screen whose result
 * comes back through a callback, and rendering text into a QR bitmap with an optional centred
 * logo. scanQrCode builds the launch intent with createScanIntent and hands it to a headless
 * GhostResultFragment. ScanResultCallback then delivers the parsed text and removes that fragment.
 * createQrCode encodes with ZXing, trims the border with cropMatrix, paints the pixels, overlays
 * the logo with addLogo, then round-trips the image through a JPEG file in the app's external
 * pictures directory.
 */
package net.dravator.scan

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.text.TextUtils
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.common.utils.SignUtils
import com.dravator.zxing.ScanActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.EnumMap
import qk.QrDecoder
import qk.ScanHelper
import ghost.GhostLauncher
import ghost.GhostResultFragment

/**
 * @program: App
 * @description:  扫描模块实现类
 */
@Route(path = "/scan/ScanService")
class ScanServiceImpl : ScanService {
    override fun init(context: Context?) {

    }


    /**
     * 解码二维码bitmap
     */
    override fun decodeQrCode(context: Context, qrCodeBitmap: Bitmap?): String? {
        // A null bitmap short-circuits to null without calling QrDecoder; context is not used
        // here.
        if (qrCodeBitmap == null) return null
        return QrDecoder.decode(qrCodeBitmap)
    }

    /**
     * 打开扫一扫 拿到扫描结果
     */
    override fun scanQrCode(activity: Activity, callback: (result: String?) -> Unit) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        val requestFragment = GhostLauncher
        val scanIntent = createScanIntent(activity)
        val fragmentManager = activity.fragmentManager
        val fragment = GhostResultFragment()
        scanIntent.putExtra("GHOST_REQUEST_FLAG", true)
        // The shared counter is incremented before it is read, so this launch does not reuse the
        // value passed by the previous call.
        requestFragment.requestCounter += 1
        fragment.prepare(requestFragment.requestCounter, scanIntent, options, ScanResultCallback(fragmentManager, fragment, callback))
        // State loss is allowed so the add still commits after the activity has saved its state;
        // ScanResultCallback removes this fragment again once it is invoked.
        fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    fun createScanIntent(activity: Activity): Intent {
        val scanConfig = ScanHelper.from(activity)
            .createConfig()
            .setEnabled(true)
        val scanIntent = Intent(activity, ScanActivity::class.java)
        scanIntent.putExtra("KEY_CONFIG", scanConfig)
        return scanIntent
    }


    /**
     * resultCode is ignored; whenever ScanHelper.parseResult returns null the caller receives an
     * empty string, so scanQrCode callbacks get "" rather than null.
     */
    class ScanResultCallback(
        private val fragmentManager: FragmentManager,
        private val fragment: GhostResultFragment,
        private val callback: (result: String?) -> Unit
    ) : (Int, Intent?) -> Unit {
        override fun invoke(resultCode: Int, data: Intent?) {
            val result = ScanHelper.parseResult(data)
            callback(result ?: "")
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }


    /**
     * 生成带logo的二维码
     * @param content 二维码内容
     * @param widthPx 宽
     * @param heightPx 高
     * @param logo logo图片
     * @return Bitmap
     */
    override fun createQrCode(
        context: Context,
        content: String,
        widthPx: Int,
        heightPx: Int,
        logo: Bitmap?
    ): Bitmap? {
        try {
            // Empty content returns null before any file or encoder work.
            if(TextUtils.isEmpty(content)){
                return null
            }
            // The output file is named by SignUtils.sign(content), so equal content writes to the
            // same path and overwrites the earlier file.
            val filepath= context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + SignUtils.sign(content)
            /** 1.设置二维码相关配置 */
            val hst = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)

            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            //容错级别
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            var bitMatrix: BitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                widthPx,
                heightPx,
                hst
            )
            // Cropping to the enclosing rectangle drops the white margin, so the bitmap can be
            // smaller than widthPx by heightPx; a 400x400 matrix whose dark modules span 360x360
            // from (20,20) becomes 360x360.
            bitMatrix = cropMatrix(bitMatrix)

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(bitMatrix.width * bitMatrix.height)
            // -0x1000000 and -0x1 are opaque black and opaque white as ARGB ints, stored row-major
            // at y * width + x.
            for (y in 0 until bitMatrix.height) {
                for (x in 0 until bitMatrix.width) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        //黑色色块像素设置
                        pixels[y * bitMatrix.width + x] = -0x1000000
                    } else {
                        pixels[y * bitMatrix.width + x] = -0x1
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            var bitmap = Bitmap
                .createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)

            //logo不为空覆盖logo
            if (logo != null) {
                // If addLogo returns null, the bitmap without the logo is kept.
                val bitmap1 = addLogo(bitmap, logo)
                if(bitmap1!=null){
                    bitmap = bitmap1
                }
            }
            val fd=FileOutputStream(filepath)
            // use closes the stream even if compress throws; the result is decoded back from the
            // file, so callers get the JPEG copy, and a false compress falls through to null.
            if( fd.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }){
                return BitmapFactory.decodeFile(filepath)
            }
        } catch (e: WriterException) {
            // Only encoder and I/O exceptions are caught here; anything else propagates to the
            // caller.
            e.printStackTrace()
        }catch (e: IOException){
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null or zero-sized src gives null; a null or zero-sized logo returns src unchanged.
     */
    fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        if (src == null) return null
        if (logo == null) return src
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }

        // The logo is scaled to three tenths of the QR width, with the same factor for both axes:
        // a 300 px QR and a 100 px logo give 300*3/10/100 = 0.9, so the logo becomes 90 px.
        val scaleFactor = srcWidth * 3f / 10 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling pivots on the centre while the logo is positioned centred in unscaled
            // coordinates, so after scaling it stays centred: x = 150 + 0.9*(100 - 150) = 105,
            // spanning 105 to 195.
            canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
            canvas.drawBitmap(logo, ((srcWidth - logoWidth) / 2).toFloat(), ((srcHeight - logoHeight) / 2).toFloat(), null)

            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            // A drawing failure yields null, which createQrCode treats as keeping the plain QR.
            bitmap = null
            e.stackTrace
        }

        return bitmap
    }

    /**
     * Copies the set bits inside enclosingRectangle, read as left, top, width and height, into a
     * new matrix whose origin is that rectangle's top-left corner.
     */
    fun cropMatrix(matrix: BitMatrix): BitMatrix {
        val enclosingRectangle = matrix.enclosingRectangle
        val width = enclosingRectangle[2]
        val height = enclosingRectangle[3]

        val resultBitMatrix = BitMatrix(width, height)
        resultBitMatrix.clear()
        for (x in 0 until width) {
            for (y in 0 until height) {
                if (matrix.get(enclosingRectangle[0] + x, enclosingRectangle[1] + y)) {
                    resultBitMatrix.set(x, y)
                }
            }
        }
        return resultBitMatrix
    }
}
