/*
 * Turns one JSON object into the matching SystemMessage subtype, or into null. The unit_type_id is
 * mapped through ActionCodes to pick a unit branch. Then msg_type_id indexes that branch's
 * ActionCodes table after a bounds check, and for call and open-door messages the event_id inside
 * msg_data narrows the choice further. Each chosen constructor receives the whole object, not just
 * msg_data. Missing or non-integer fields make the org.json getters throw JSONException, which
 * create passes on to its caller.
 */
package com.bratetix.vipcomelit;

import app.actuator.ActuatorReleaseEvent;

import app.call.CallInfo;
import app.event.connection.ConnectionEvent;
import app.event.subunit.SubunitStatusEvent;
import app.message.SystemInfoMessage;
import app.message.SystemMessage;
import app.vip.event.FireAlertEvent;
import app.vip.event.SetVirtInputEvent;

import callevent.CallDivertedEvent;
import callevent.CallErrorEvent;
import callevent.CallReleaseEvent;
import callevent.CapabilityReportEvent;
import callevent.MediaRequestEvent;

import app.cfp.CfpEvent;

import channel.ChannelOpenedEvent;
import channel.ChannelStatusEvent;
import channel.MessageReceivedEvent;

import codes.ActionCodes;

import generic.GenericEvent;

import app.json.JsonFields;

import app.opendoor.OpenDoorReleaseEvent;
import app.opendoor.OpenDoorStatusEvent;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.MessageSink;

import rtsp.call.RtspCallStatusMessage;
import rtsp.call.RtspEventMessage;

/**
 * Has no fields, so one instance can serve any number of create calls.
 */
public class JsonMessageFactory implements MessageSink {

    // ids out of range fall back to a type that creates no message
    @Override
    public SystemMessage create( JSONObject pJsonObject ) throws JSONException {
        // Stays null whenever a code has no matching case, so callers must handle a null result.
        SystemMessage wMessage = null;
        // Reads unit_type_id and maps it to a branch code: 0 for system messages, 1 for vip units
        // and 5 for rtsp units. Every other code falls to the default and returns null.
        switch( ActionCodes.toCode( ActionCodes.unitTypeOf( pJsonObject.getInt("unit_type_id") ) ) ) {
            case 0: {
                // system messages
                int wMsgTypeId = pJsonObject.getInt( "msg_type_id" ) ;
                // The bounds check keeps negative or oversized ids from indexing the array. There
                // is also no case 5, so that code yields null.
                switch( ActionCodes.toCode( ( wMsgTypeId >= 0 && wMsgTypeId < ActionCodes.systemMsgTypes().length ) ? ActionCodes.systemMsgTypes()[wMsgTypeId ] : 6 ) ) {
                    case 0:
                        wMessage = new MessageReceivedEvent( pJsonObject );
                        break;
                    case 1:
                        wMessage = new ChannelStatusEvent( pJsonObject );
                        break;
                    case 2:
                        wMessage = new ChannelOpenedEvent( pJsonObject );
                        break;
                    case 3:
                        wMessage = new ConnectionEvent( pJsonObject );
                        break;
                    case 4:
                        wMessage = new SystemInfoMessage( pJsonObject );
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1: {
                // vip unit
                int wMsgTypeId = pJsonObject.getInt( "msg_type_id" ) ;
                int wVipMsgCode = ActionCodes.toCode( ( wMsgTypeId >= 0 && wMsgTypeId < ActionCodes.vipMessageTypes().length ) ? ActionCodes.vipMessageTypes()[wMsgTypeId ] : 11 );
                // There is no case 7 and none above 9, so those codes leave the result null.
                switch( wVipMsgCode ) {
                    case 0:
                        wMessage = new CallInfo( pJsonObject );
                        break;
                    case 1:
                        // getJSONObject throws JSONException when msg_data is absent or not an
                        // object. The event_id found there picks the call event: codes 1 and 2
                        // both give a capability report, and codes 4 and 6 both give a divert
                        // event.
                        switch( ActionCodes.toCode( ActionCodes.callEventTypeOf( JsonFields.getValue( pJsonObject.getJSONObject( "msg_data" ), "event_id" ) ) ) ) {
                            case 0:
                                wMessage = new CallReleaseEvent( pJsonObject );
                                break;
                            case 1:
                            case 2:
                                wMessage = new CapabilityReportEvent( pJsonObject );
                                break;
                            case 3:
                                wMessage = new CallErrorEvent( pJsonObject );
                                break;
                            case 4:
                            case 6:
                                wMessage = new CallDivertedEvent( pJsonObject );
                                break;
                            case 5:
                                wMessage = new MediaRequestEvent( pJsonObject );
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        wMessage = new GenericEvent( pJsonObject );
                        break;
                    case 3:
                        wMessage = new SubunitStatusEvent( pJsonObject );
                        break;
                    case 4:
                        // Uses the same msg_data lookup as the call branch. Codes 0 to 2 all build
                        // a release event, 3 builds a status event, and anything else leaves null.
                        switch( ActionCodes.toCode( ActionCodes.openDoorEventTypeOf( JsonFields.getValue( pJsonObject.getJSONObject( "msg_data" ), "event_id" ) ) ) ) {
                            case 0:
                            case 1:
                            case 2:
                                wMessage = new OpenDoorReleaseEvent( pJsonObject );
                                break;
                            case 3:
                                wMessage = new OpenDoorStatusEvent( pJsonObject );
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        wMessage = new ActuatorReleaseEvent( pJsonObject);
                        break;
                    case 6:
                        wMessage = new CfpEvent( pJsonObject );
                        break;
                    case 8:
                        wMessage = new FireAlertEvent( pJsonObject );
                        break;
                    case 9:
                        wMessage = new SetVirtInputEvent( pJsonObject );
                        break;
                    default:
                        break;
                }
                break;
            }
            case 5:
                // rtsp unit
                if( ActionCodes.unitTypeOf( pJsonObject.getInt("unit_type_id") ) == 6 ) {
                    int wMsgTypeId = pJsonObject.getInt( "msg_type_id" ) ;
                    // Uses the same bounds check as the other branches, so only indexes from 0 up
                    // to the table length minus one are read from the table.
                    int wRtspMsgCode = ActionCodes.toCode( ( wMsgTypeId >= 0 && wMsgTypeId < ActionCodes.rtspMessageTypes().length ) ? ActionCodes.rtspMessageTypes()[wMsgTypeId ] : 3 );
                    switch(  wRtspMsgCode ) {
                        case 0:
                            wMessage = new RtspCallStatusMessage( pJsonObject );
                            break;
                        case 1:
                            wMessage = new RtspEventMessage( pJsonObject );
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Returns whatever the matching case built; no path runs more than one constructor.
        return wMessage;
    }
}
