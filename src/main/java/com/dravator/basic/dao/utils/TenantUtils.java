/*
 * Answers tenant and feature questions for this build and loads the site configuration. Most
 * tenant checks pass the same fixed build id and one or two other constants to TextUtils.equals,
 * so their results cannot change at run time. Group checks OR those checks together, and
 * isTenantLowerM and isTenantLowerY defer to AppConfigUtils. fetchSiteInfo downloads the site
 * JSON, parses it with Gson, saves it through LocalDataManager and falls back to the saved copy on
 * failure. loadSiteInfo runs that chain on the io scheduler and hands the result to a callback on
 * the main thread. The remaining methods return constants.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import api.NewLiveApi;
import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import okhttp3.ResponseBody;

// Each check compares this build's tenant id with a known tenant id.
public class TenantUtils {

    /**
     * The two arguments differ, so this returns false; the same holds for every single-id check
     * below except isTenantLowerP.
     */
    public static boolean isTenantA() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "d11a50e441bffb4f1d006398fc698101");
    }

    /**
     * One of the two checks SelectionHolder.getSelectedId consults, and one of the three
     * test-tenant checks in SignInRuleUtils.loadShareRule; it is false here.
     */
    public static boolean isTenantA0() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b570e9f6080e192673d131fe46a0c70b");
    }

    public static boolean isTenantB() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "7019e27786bff95bdfba6631e0b93f46");
    }

    public static boolean isTenantB0() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "cb077e3b3d4c54855f84c74cd8d62a21");
    }

    public static boolean isTenantC() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "8a7739243ed61f52b46da305a037f172");
    }

    public static boolean isTenantC0() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3326fc3a4bc62c959b864e1910587572");
    }

    public static boolean isTenantD() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "66fee12278b072c6a87341343793743b");
    }

    /**
     * Accepts either of two ids; neither equals the build id, so the result is false.
     */
    public static boolean isTenantD0() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "de9b18923d70b8277c349c5a4fa3b0d5") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "5b8132b712137857d86383d9dd14910d");
    }

    public static boolean isTenantE() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "9c3970cbd853bb46d38ef8e622b508ec");
    }

    public static boolean isTenantF() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "13799ec6090baec2d952971599a77f94");
    }

    public static boolean isTenantG() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "5c0978a1d1f09c7c3f4b49ec23457b2a");
    }

    public static boolean isTenantH() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "f5c29c60d08d2246bc1646e3ef9e6860");
    }

    /**
     * True when isTenantK or isTenantJ is true; both compare against other ids, so this is false.
     */
    public static boolean isTenantI() {
        return isTenantK() || isTenantJ();
    }

    /**
     * The constant starts with the same two characters as the build id but differs after that, so
     * TextUtils.equals still returns false.
     */
    public static boolean isTenantJ() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "9e703dd05a708d3c77150a650f6e0e44");
    }

    public static boolean isTenantK() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3b963cdebe404278ec8e157d5075629d");
    }

    public static boolean isTenantL() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "a4523b648d5ae4ec66fd62472943b1a3");
    }

    public static boolean isTenantM() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "ccef6488e8b881cdafb1d49c4af4fa55");
    }


    /**
     * OR of isTenantQ and isTenantP, both false in this build; isTenantO and isTenantGroupX build
     * on this result.
     */
    public static boolean isTenantN() {
        return isTenantQ() || isTenantP();
    }

    /**
     * Adds isTenantLowerD to isTenantN; all three comparisons fail, so the result is false.
     */
    public static boolean isTenantO() {
        return isTenantN() || isTenantLowerD();
    }

    public static boolean isTenantP() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "8512408cff50417498970739537d1a32");
    }

    /**
     * Also read by SignInRuleUtils.loadShareRule when choosing the rule-list address.
     */
    public static boolean isTenantQ() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "a685a846293995a9a6f89077fc0ddad1");
    }

    public static boolean isTenantR() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b0e9b1706cd37e7584dab9ea562d5dd6");
    }

    public static boolean isTenantS() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "22a7d27f3d0d76c4044ac96755912f4e");
    }

    public static boolean isTenantT() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "36e4dbbcc6173b060405c65681424dc2");
    }

    public static boolean isTenantU() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "42f7d9d297e3f6af3a1b61bf7eec105c");
    }

    public static boolean isTenantV() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "df141da3195ac71e06a5fb753fea2e98");
    }

    public static boolean isTenantW() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3fd346af19d1d2153eb0e368ebc41dbb");
    }

    /**
     * Accepts either of two ids, and both differ from the build id.
     */
    public static boolean isTenantX() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "c5e9b3a9d229544a722d29e304e3bab7")
                || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "6102cfe658bb44efe36436dd323cc3bf");
    }

    /**
     * Uses the same constant as isTenantLowerJ, so the two checks always agree.
     */
    public static boolean isTenantY() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b24dddf30e1509708ced47750259336e");
    }


    public static boolean isTenantZ() {
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "5fb24998fda45679097c4d2726f06727");
    }

    /**
     * Column type 1 goes to the comment variant only when AppConfigUtils.getVodDetailCommentMode()
     * is 1, and type 2 goes to the radio variant only when getRadioVodDetailMode() is 1. Every
     * other case falls through to the plain route. For example, type 2 with radio mode 1 gives the
     * radio route, type 1 with comment mode 0 gives the plain route, and type 3 gives the plain
     * route without reading any mode.
     */
    public static String getVodDetailPath(int columnType) {
        if (columnType == 1) {
            if (AppConfigUtils.getVodDetailCommentMode() == 1) {
                return "/rft/RftVodDetailHaveCommentActivity";
            }
        } else if (columnType == 2) {
            if (AppConfigUtils.getRadioVodDetailMode() == 1) {
                return "/rft/RftRadioVodDetailActivity";
            }
        }
        return "/rft/RftVodDetailActivity";
    }

    public static void loadSiteInfo(Context context, Function1<RequestSiteInfoResult, Unit> callback) {
        // No lifecycle transformer is applied, unlike in SignInRuleUtils, so this call does not
        // require context to implement LifecycleProvider.
        fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RequestSiteInfoResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSiteInfoResult result) {
                        // The result is either freshly parsed site info or the saved copy that
                        // fetchSiteInfo substituted after a failed request or parse.
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // fetchSiteInfo already replaces errors with the saved copy, so this path
                        // handles errors that escape that handler, such as one raised while the
                        // handler runs; it reads the saved copy again.
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        callback.invoke(localDataManager.getLocalSiteInfo());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // loads the site config, caches it locally and falls back to the cached copy on error
    public static Observable<RequestSiteInfoResult> fetchSiteInfo(Context context, retrofit2.Retrofit retrofit) {
        // The Retrofit instance comes in as a parameter, and loadSiteInfo passes RetrofitManager's
        // shared one. Nothing runs until subscription, so the map step reads and parses the body
        // on whichever scheduler the subscriber chooses, which is io in loadSiteInfo.
        return retrofit.create(NewLiveApi.class).getSiteJson("https://view.example/json/config/site.sitejson")
                .map(new io.reactivex.functions.Function<retrofit2.Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(retrofit2.Response<ResponseBody> apiResponse) throws Exception {
                        // When the check below fails or the body is missing or empty, the locally
                        // saved site info is returned instead, and nothing is saved then.
                        RequestSiteInfoResult requestSiteInfoResult = new RequestSiteInfoResult();
                        if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                            // ResponseBody.string() reads the whole body and closes it, so the
                            // body can be read only once here.
                            String result = apiResponse.body().string();
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            // The raw JSON is saved only after parsing succeeds, so the raw copy
                            // and the saved object stay in step.
                            requestSiteInfoResult = new Gson().fromJson(result, RequestSiteInfoResult.class);
                            // Gson.fromJson returns null for empty text, which leads here.
                            // Malformed JSON throws instead, and onErrorResumeNext below turns
                            // that error into the saved copy.
                            if (requestSiteInfoResult == null) {
                                return localDataManager.getLocalSiteInfo();
                            }
                            localDataManager.saveSiteInfoJson(result);
                            localDataManager.saveSiteInfo(requestSiteInfoResult);
                        } else {
                            // If the saved copy is null, RxJava 2 treats a null map result as an
                            // error, which sends the chain to the handler below.
                            requestSiteInfoResult = new LocalDataManager(context).getLocalSiteInfo();
                        }
                        return requestSiteInfoResult;
                    }
                })
                .onErrorResumeNext(new io.reactivex.functions.Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        LocalDataManager localDataManager = new LocalDataManager(context);

                        // Observable.just rejects null in RxJava 2, so if no saved copy exists
                        // this handler fails too and the error reaches the subscriber.
                        return Observable.just(localDataManager.getLocalSiteInfo());

                    }
                });
    }

    /**
     * OR of isTenantB1 and isTenantC1; both compare against other ids, so this is false.
     */
    public static boolean isTenantGroupA(){
        return isTenantB1() || isTenantC1();
    }

    public static boolean isTenantLowerB(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "936a71dff07b2b2b90aba41db02971d8");
    }
    public static boolean isTenantB1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "6ea2ff495ef741f13c3bdca3b6597473");
    }

    public static boolean isTenantLowerC(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "bf0912d4fd8155a4ee2715f7fe1a5328");
    }
    public static boolean isTenantC1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "050957fdcdff244c415656f8924b923f");
    }

    public static boolean isTenantLowerD(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b4933fbb82f70f1828688d7f8369993b");
    }
    public static boolean isTenantD1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "0eafd9001a37654420cbd67ab92a5fea");
    }


    /**
     * OR of isTenantLowerD and isTenantLowerT, both false in this build.
     */
    public static boolean isTenantGroupE(){
        return  isTenantLowerD() || isTenantLowerT();
    }

    public static boolean isTenantE1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "f2dbd617229a2c6fd264a5c57ec836f9");
    }

    /**
     * OR of isTenantLowerD and isTenantL1, where isTenantL1 accepts two ids; neither check matches
     * here.
     */
    public static boolean isTenantGroupF(){
        return isTenantLowerD() || isTenantL1();
    }
    public static boolean isTenantF1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "a1b3cf3995ce6bd2fed6789faa000512");
    }

    public static boolean isTenantLowerG(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "ea3af047a016883c0d66f10476cf8a06");
    }
    public static boolean isTenantG1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "43f8a9ce3f258ebe2af7bf6c1f304fc1");
    }

    public static boolean isTenantLowerH(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "19e925ed6b36cd3b2bb5dfa3af3571c2");
    }
    public static boolean isTenantH1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "229160a107ba4397e7186855725df758");
    }

    public static boolean isTenantLowerI(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "faf666e31474b3cd98b02f69259be555");
    }
    public static boolean isTenantI1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "029c8ca3f9dcb80cc3dbd0a3358f81db") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "47d7330955b81173ef1cd4125d69b665");
    }

    public static boolean isTenantLowerJ(){
        // Same constant as isTenantY, so the two always return the same answer.
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b24dddf30e1509708ced47750259336e");
    }
    public static boolean isTenantJ1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "4c066da1a6a38dcb1dc8faefffddda6d");
    }

    public static boolean isTenantLowerK(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3f5b5b1c1e772a8a48717d95c194226f");
    }
    public static boolean isTenantK1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "0886c02faeda80a61ca323147c0582ea");
    }

    public static boolean isTenantLowerL(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "c55693f6e045e33145c92906e1378be2") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "56a32ce0b5fe1d0de1b5b6ce01c47667") ;
    }
    /**
     * Its second id is also the only id isTenantX1 checks, so whenever isTenantX1 is true this is
     * true as well.
     */
    public static boolean isTenantL1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "57140971316c2dbf979fc9c776b7e5d6") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "7618de414fb8f8b8825337fdfc3e53a0") ;
    }

    public static boolean isTenantLowerM(){
        // Decided by AppConfigUtils rather than by comparing constants, so the answer is not fixed
        // by this class.
        return AppConfigUtils.isLowerMTenant() ;
    }
    public static boolean isTenantM1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "22deb570bcdb45bce1ae2b6be0386aa5") ;
    }

    public static boolean isTenantLowerN(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "fc01a19af187e7b202ce4efe70be804c") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "2b7f22b98880b0679ec4d5389d826143") ;
    }
    public static boolean isTenantN1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "af673892c0cac8391f4fa9f1b2a39f5a") ;
    }

    public static boolean isTenantLowerO(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "46258747988d128104e8007a75f45ccc")  || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b1ae23699848c5088a97bc11dd3426e3") ;
    }
    public static boolean isTenantO1(){
        // A constant false; no id is compared.
        return false;
    }

    public static boolean isTenantLowerP(){
        // Compares the build id with itself, so this always returns true; among the constant
        // comparisons in this class it is the only one that matches.
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "9ec189c90d373e9965c8efa0be2fee4e") ;
    }
    public static boolean isTenantP1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "bc862147aba7fe5516a9a2b29ac082be") ;
    }

    public static boolean isTenantLowerQ(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "c67d680312e1cfe151f45446fcc2c4f7") ;
    }
    public static boolean isTenantQ1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "8290ffb1fa29de44327bc7b71ab086dd") ;
    }

    public static boolean isTenantLowerR(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "8926b3a5ccbef922c13be0d60af0c2a1") ;
    }
    public static boolean isTenantR1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "4ed17ebc852973d82fe85f5a0ce78f4d") ;
    }

    public static boolean isTenantLowerS(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3cb73448a6ac4cbd730db267c696c314") ;
    }
    public static boolean isTenantS1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b8ae1d100d8d88442bf7fb823d4f7858") ;
    }

    public static boolean isTenantLowerT(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "b3f7d718225567b784cb2b93e72c6954") ;
    }
    public static boolean isTenantT1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "f699554e64ee3c9d1e0c73b76625d624") ;
    }

    public static boolean isTenantLowerU(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "a4fa1f9df0ac716188e255c3d11aad64") ;
    }
    public static boolean isTenantU1(){
        // SelectionHolder.getSelectedId keeps a selection only when this or isTenantA0 is true;
        // both are false here, so that method returns "0".
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "667cce0c4e14590721bf97272bd6eb50") ;
    }

    public static boolean isTenantLowerV(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "e1f79ef9aaa12f7c8755088a6c34dd52")  || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "3f72496ea3c9e74b08f2f593e590b025") ;
    }
    public static boolean isTenantV1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "1bfcd352d9be3e2a3b16451328b2a4fc") ;
    }

    public static boolean isTenantLowerW(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "174a69b480468152c1d19b4c8cc61a98") ;
    }
    public static boolean isTenantW1(){
        // One of the three test-tenant checks read by SignInRuleUtils.loadShareRule; it is false
        // here, so the default rule-list address stays.
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "df213a2fa47869661a8b74cfef8669b8") ;
    }

    public static boolean isTenantGroupX(){
        // OR of thirteen checks, with isTenantN expanding to isTenantQ or isTenantP. Each of them
        // compares the build id against a different constant, so the result is false.
        return isTenantC0()
                || isTenantN()
                || isTenantY1()
                || isTenantLowerV()
                || isTenantM()
                || isTenantL()
                || isTenantF1()
                || isTenantB()
                || isTenantV1()
                || isTenantK1()
                || isTenantA()
                || isTenantLowerZ()
                || isTenantJ1();
    }
    public static boolean isTenantX1(){
        // Shares its only id with isTenantL1's second id.
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "7618de414fb8f8b8825337fdfc3e53a0") ;
    }

    public static boolean isTenantLowerY(){
        // Like isTenantLowerM, this defers to AppConfigUtils.
        return AppConfigUtils.isLowerYTenant() ;
    }
    public static boolean isTenantY1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "0dc136bc050b07eea216830de0bf8582") ;
    }

    public static boolean isTenantLowerZ(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "46078b50a73a9823292b3a37ebfb4909") ;
    }
    public static boolean isTenantZ1(){
        return TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "265c3bd31406aaff5aea72d0486928f7") || TextUtils.equals("9ec189c90d373e9965c8efa0be2fee4e", "16326ab595e42e799b7c590c3ce297ed");
    }

    // Feature checks the screens ask for by name. They are fixed for this build's tenant: true only
    // where the feature is this tenant's.
    public static boolean hasDefaultArea() {
        return false;
    }

    public static boolean getAreaCode() {
        // Returns a boolean, not a code, and it is true. It is one of five constant-true answers
        // in this group, together with isDarkSettingStyle, isDgMediaEnabled, isOfficialEnvironment
        // and useServicePageWithoutTitle.
        return true;
    }

    public static boolean isAiYiWu() {
        return false;
    }

    public static boolean isAliasTabJumpEnabled() {
        return false;
    }

    public static boolean isAywTenant() {
        return false;
    }

    public static boolean isBlackStyleTenant() {
        return false;
    }

    public static boolean isChannelFilterDisabled() {
        return false;
    }

    public static boolean isChannelPagerNoPadding() {
        return false;
    }

    public static boolean isCircleSubTenant() {
        return false;
    }

    public static boolean isCircleTenant() {
        return false;
    }

    public static boolean isColumnLiveTenant() {
        return false;
    }

    public static boolean isCompactStyle() {
        return false;
    }

    public static boolean isCustomElderCoverTenant() {
        return false;
    }

    public static boolean isCustomTenant() {
        return false;
    }

    public static boolean isDarkSettingStyle() {
        return true;
    }

    public static boolean isDarkStyle() {
        return false;
    }

    public static boolean isDebugEnvironment() {
        // Fixed to false; of the three environment checks, only isOfficialEnvironment returns
        // true.
        return false;
    }

    public static boolean isDgMediaEnabled() {
        return true;
    }

    public static boolean isFiveColumnNavigation() {
        return false;
    }

    public static boolean isGalleryLabelHidden() {
        return false;
    }

    public static boolean isGrayShortVideoBackground() {
        return false;
    }

    public static boolean isGreenLevelStyle() {
        return false;
    }

    public static boolean isGridServiceMoreStyle() {
        return false;
    }

    public static boolean isGridStyle() {
        return false;
    }

    public static boolean isKeywordPopupEnabled() {
        return false;
    }

    public static boolean isLJTenant() {
        return false;
    }

    public static boolean isLargeRadiusTenant() {
        return false;
    }

    public static boolean isLifeTenant() {
        return false;
    }

    public static boolean isLinkedServiceMoreStyle() {
        return false;
    }

    public static boolean isLiveThemeHeaderTenant() {
        return false;
    }

    public static boolean isLiveTrainEnabled() {
        return false;
    }

    public static boolean isLocalServiceEnabled() {
        return false;
    }

    public static boolean isMinshengTenant() {
        return false;
    }

    public static boolean isNewBeanStyle() {
        return false;
    }

    public static boolean isNewsOnlyTenant() {
        return false;
    }

    public static boolean isOfficialEnvironment() {
        // True while isDebugEnvironment and isTestEnvironment are false, so exactly one
        // environment check answers yes.
        return true;
    }

    public static boolean isOperaTenant() {
        return false;
    }

    public static boolean isOtherSharedElderCoverTenant() {
        return false;
    }

    public static boolean isParentChannelMode() {
        return false;
    }

    public static boolean isPartnerTenant() {
        return false;
    }

    public static boolean isPassportEnabled() {
        return false;
    }

    public static boolean isPlainMoreStyle() {
        return false;
    }

    public static boolean isQinjianTenant() {
        return false;
    }

    public static boolean isRadioPlaylistTenant() {
        return false;
    }

    public static boolean isRegionalEdition() {
        return false;
    }

    public static boolean isRepeatBackExitEnabled() {
        return false;
    }

    public static boolean isReporterUploadEnabled() {
        return false;
    }

    public static boolean isSelectMainEnabled() {
        return false;
    }

    public static boolean isSelectMainRequired() {
        return false;
    }

    public static boolean isServiceMoreStyle() {
        return false;
    }

    public static boolean isServiceOnBanner() {
        return false;
    }

    public static boolean isSharedElderCoverTenant() {
        return false;
    }

    public static boolean isSimpleTenant() {
        return false;
    }

    public static boolean isSingleTabTenant() {
        return false;
    }

    public static boolean isSlideStyle() {
        return false;
    }

    public static boolean isSourceHidden() {
        return false;
    }

    public static boolean isSpanFitChannelCount() {
        return false;
    }

    public static boolean isSpecialTenant() {
        return false;
    }

    public static boolean isStatusBarParamCaseSensitive() {
        return false;
    }

    public static boolean isStraitTenant() {
        return false;
    }

    public static boolean isSwitchChannelEnabled() {
        return false;
    }

    public static boolean isTabletStyle() {
        return false;
    }

    public static boolean isTestEnvironment() {
        return false;
    }

    public static boolean isThemeHeaderTenant() {
        return false;
    }

    public static boolean isTransparentLiveTenant() {
        return false;
    }

    public static boolean isUpSlideGuidanceEnabled() {
        return false;
    }

    public static boolean isVenueTenant() {
        return false;
    }

    public static boolean isVodSearchEnabled() {
        return false;
    }

    public static boolean isWhiteHeaderStyle() {
        return false;
    }

    public static boolean isWhiteTextStyle() {
        return false;
    }

    public static boolean isYwTenant() {
        return false;
    }

    public static boolean needRefreshAfterComment() {
        return false;
    }

    public static boolean needReloadAfterComment() {
        return false;
    }

    public static boolean showHotHeadImage() {
        return false;
    }

    public static boolean useAltCommonTopNewsLayout() {
        return false;
    }

    public static boolean useAltHorizontalVideoLayout() {
        return false;
    }

    public static boolean useAltVerticalVideoLayout() {
        return false;
    }

    public static boolean useChannelIconSize39() {
        // All three fixed icon-size checks (39, 40 and 44) return false, and useLargeChannelIcon
        // and useSmallChannelIcon do too.
        return false;
    }

    public static boolean useChannelIconSize40() {
        return false;
    }

    public static boolean useChannelIconSize44() {
        return false;
    }

    public static boolean useCompactVideoCard() {
        return false;
    }

    public static boolean useCustomServicePage() {
        return false;
    }

    public static boolean useFiveColumnChannelIcon() {
        return false;
    }

    public static boolean useFiveColumnChannelIconWithMargin() {
        return false;
    }

    public static boolean useGovernmentServicePage() {
        return false;
    }

    public static boolean useGreyBackground() {
        return false;
    }

    public static boolean useHomeServiceTitle() {
        return false;
    }

    public static boolean useLargeChannelIcon() {
        return false;
    }

    public static boolean useLargePageSize() {
        return false;
    }

    public static boolean useServiceListPage() {
        return false;
    }

    public static boolean useServicePageWithoutTitle() {
        // The only page-layout check in this group that returns true; useCustomServicePage,
        // useGovernmentServicePage and useServiceListPage are all false.
        return true;
    }

    public static boolean useSmallChannelIcon() {
        return false;
    }

    public static boolean useSmallChannelNameText() {
        return false;
    }

    public static boolean useThreeFourVerticalVideoLayout() {
        return false;
    }

    public static boolean useTwoShortVideoLayout() {
        return false;
    }
}
