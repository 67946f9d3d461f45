package api

/** The user service the app's DI provides; no caller uses a call of it yet. */
interface UserApi
