package api

/** The user service the tablet's DI module provides; no code calls a member of it, so it declares none. */
interface UserApi
