/*
 * Binds the EngineApi contract and further vip, viper and rtsp calls to native code through JNI,
 * so every method here is a native declaration with no Java body. Calls are tied together by the
 * int system, unit and call ids passed between them. Results beyond the int return value come back
 * through int array arguments that the native side can fill. Only three static fields hold
 * Java-side state.
 */
package com.bratetix.vipcomelit;

import engine.EngineApi;

/**
 *
 * implementation of EngineApi
 */
public class VipComelitEngine implements EngineApi {


    /**
     * Starts null and is never assigned in this class, so code that relies on the singleton must
     * set it first.
     */
    public static VipComelitEngine instance = null; // singleton Engine

    /**
     * Final, so every block that synchronizes on it shares one monitor for the life of the
     * process.
     */
    public static final Object lock = new Object();

    /**
     * A mutable static with no initial value, so it reads null until some caller assigns it.
     */
    public static String  APPLICATION_UUID;

    /**
     * Calling any native method throws UnsatisfiedLinkError if no loaded library provides its
     * implementation.
     */
    public native void setAudioEncodeDecode(boolean mIsSpeakerPhoneOn,boolean mIsVideoAllowed, boolean mIsOverTheAirActive);

    public native void setAudioShiftVolume(float pIn, float pOut);

    //audio echo canceller
    public native int setUseEchoCanceller(boolean pUse);
    public native int setDelayEchoCanceller(int pDelay);
    public native int setLevelEchoCanceller(int pLevel);


    @Override
    native public boolean isEngineAlive(); // get status

    @Override
    native public int init(String  pLibUUID, String pScrambleKey,int pPagesNotifyRegister,boolean pAutoRecoveryOnSysError); // init library

    @Override
    native public void start(); //start library

    @Override
    native public int stop(); //stop library engine

    @Override
    native public void destroyInstance();

    @Override
    native public void getLibraryStatus();

    @Override
    native public int createSystem();

    /**
     * Java passes ints by value, so the int array parameters here and in the stream, frame and
     * audio calls are the way the native side hands extra values back to the caller.
     */
    @Override
    native public int sysStartRecording(int pSystemId,int pUnistId, int pUnitTypeId,int pAudioCodecId,String pFileName,int [] pRecId);

    @Override
    native public int sysStopRecording(int pSystemId,int pUnistId, int pUnitTypeId,int pRecId,int [] pRecDuration);

    native public int createViperSystem(String pServerAddr,int pServerPort,int pCallTimeOut,int pRTPTimeOut);

    @Override
    native public int removeSystem(int pSystemId);

    native public int sysViperSendOnChannel( int pSystemId, int pUnitId, String pMsg );
    native public int sysViperOpenChannel( int pSystemId, int pUnitId );

    @Override
    native public int sysGetStreamInfo(int pSession,int pType,int pSubType,int pFrameRateId,int [] pOutWidth,int [] pOutHeight,int [] pOutBitRate,int [] pOutFrameRate);

    @Override
    native public byte[] sysGetVideoFrame(int pSession,int pType,int pSubType,int pFrameRateId,int [] pOutWidth,int [] pOutHeight,int [] pOutTimeStamp,int [] pOutFrameType,boolean pSkipIfNotKeyFrame);

    /**
     * Takes the same arguments as sysGetVideoFrame, minus the key-frame skip flag.
     */
    @Override
    native public byte[] sysGetVideoFrame2(int pSession,int pType,int pSubType,int pFrameRateId,int [] pOutWidth,int [] pOutHeight,int [] pOutTimeStamp,int [] pOutFrameType);

    /**
     * Returns short samples rather than bytes, matching sysSendAudioPck, which takes a short
     * buffer plus a filled length.
     */
    @Override
    native public short[] sysGetAudioPck(int pSession,int pType,int pSubType,int pFrameRateId,int [] pOutTimeStamp,int [] pOutPckLen,int [] pOutVolAlert);

    @Override
    native public void sysSendAudioPck(int pSession,int pType,int pSubType,int pFrameRateId,short [] pAudioBuf,int pFilledLen,int pVolAlert,int[] pOutTs);

    @Override
    native public int requestVideoKeyFrameGeneration(int pSystemId, int pUnitId, int pCallId);

    @Override
    native public boolean sysIsOnSource(int pSystemId, int pUnitId, int pCallId, int pStreamId, int [] pSource, int pSourceId, int pTimeOut);

    native public int sysVipStartOutgoingCall(int pSystemId, int pUnitId, String pCalledNumber,String pCallerNumber, int pCallTypes, int pSIPHeaders);

    native public int sysVipAnswerCall(int pSystemId, int pUnitId, int pCallId);

    native public int sysVipReleaseCall(int pSystemId, int pUnitId, int pCallId);

    native public int sysVipSendActuatorCmd(int pSystemId, int pUnitId, String pCallId , int pActuatorId, int pActionId, int pTimeOut);

    native public int sysVipSetCallTimeParam(int pSystemId, int pUnitId, int pTimeOutType, int pTimeOut);

    native public int sysVipSetUnitMaxRtpPayloadSize(int pSystemId, int pUnitId, int pMaxPayloadSize);

    native public int sysVipSetDivertCall(int pSystemId, int pUnitId, String pDivetNumber, boolean pEnable,boolean pIsInstantlyDiverted, int pDefaultDivertedMode, boolean pSendUdpKeepAlive);

    native public int sysVipSetRtpMaxVideoResolution(int pSystemId,int pUnitId,int pRTPCallId,int pMaxWidth,int pMaxHeight);

    native public int sysVipSetRtpPrefVideoResolution(int pSystemId, int pUnitId, int pPrefWidth, int pPrefHeight);

    native public int sysVipSetBitrate(int pSystemId,int pUnitId,boolean pUse,int pBitRate);

    native public int sysVipRequestVideo(int pSystemId, int pUnitId, int pCallId);

    native public int sysVipSetCallNumberRestriction(int pSystemId,int pUnitId,int pMinLen,int pMaxLen, int pSpecial);

    native public int sysVipSendOpenDoorCmd(int pSystemId, int pUnitId, String pCallNo, int [] pDoorId , int pDelay);

    native public int sysVipSendOpenDoorCmdOnCall(int pSystemId, int pUnitId, int pCallId, int [] pDoorId , int pDelay);

    @Override
    native public int sysCreateRtspUnit(int pSystemId,int pUnitTypeId);

    @Override
    native public int sysRemoveRtspUnit(int pSystemId, int pUnitId);

    @Override
    native public int sysRtspStopUnit(int pSystemId, int pUnitId);

    @Override
    native public int sysRtspStartCall(int pSystemId, int pUnitId, String pCalledNumber,String pCallerNumber,String pDeviceCaps);

    @Override
    native public int sysRtspSetCallTimeParam(int pSystemId, int pUnitId, int pCallId, int pTimeOut);

    @Override
    native public int sysRtspStopCall(int pSystemId, int pUnitId, int pCallId);

    native public int sysCreateVipUnit(int pSystemId, String pSipSrvAddr, String pSipSrvMask, int pInterfaceNumber, int pSIPSrvPort);

    /**
     * The only static native method, so it can be called before any instance exists; every other
     * native method needs an instance.
     */
    native public static void initLibrary(int pDebugMode); // init library
}
