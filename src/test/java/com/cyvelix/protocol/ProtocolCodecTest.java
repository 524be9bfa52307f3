/*
 * Encodes protocol messages with GameProtocolCodecFactory and decodes them again through MINA's
 * ProtocolCodecSession, checking that headers, typed fields, repeated fields and transaction keys
 * survive the trip. The factory's boolean is true on the client side and false on the server side,
 * and the port is passed to both. quietLogs() must run before any codec class loads; the other
 * protocol tests call it for the same reason.
 */
package com.cyvelix.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.tgw.GameProtocolCodecFactory;
import com.cyvelix.protocol.tgw.TgwHeader;

import java.lang.reflect.Proxy;
import java.util.Queue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProtocolCodecTest {

    /** Loggers that drop everything; the codec classes need a provider before they load. */
    public static void quietLogs() {
        // The provider's handler answers any call with a new logger proxy, and each call on a
        // logger returns null, so nothing is written anywhere.
        LoggerFactory.setProvider((com.cyvelix.log.LoggerProvider) Proxy.newProxyInstance(
                ProtocolCodecTest.class.getClassLoader(), new Class[] { com.cyvelix.log.LoggerProvider.class },
                (p, m, a) -> Proxy.newProxyInstance(ProtocolCodecTest.class.getClassLoader(),
                        new Class[] { com.cyvelix.log.Logger.class }, (q, n, b) -> null)));
    }

    @BeforeClass
    public static void setUp() {
        quietLogs();
    }

    /**
     * This copies the bytes between the buffer's position and its limit; reading advances the
     * position, so each buffer can be read this way only once.
     */
    private static byte[] bytes(Object buffer) {
        IoBuffer b = (IoBuffer) buffer;
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }

    @Test
    public void clientRequestReachesServerDecoderWhole() throws Exception {
        Request request = new Request();
        request.addHeader(new CSeq(HeaderName.CmdID.getCode(), 64));
        request.addField(new CSeq((byte) 10, 2003));
        request.addField(new CSeq((byte) 12, 123456789012L));
        request.addField(new CSeq((byte) 16, "ace"));
        request.put((byte) 17, (byte) -1);
        // Cseq is added after the fields, yet decoding still finds it as a header.
        request.addHeader(new CSeq(HeaderName.Cseq.getCode(), 7L));

        ProtocolCodecSession client = new ProtocolCodecSession();
        // The client codec puts TgwHeader's bytes for port 9000 in front of the stream.
        GameProtocolCodecFactory clientCodec = new GameProtocolCodecFactory(true, 9000);
        clientCodec.getEncoder(client).encode(client, request, client.getEncoderOutput());
        // Encoding twice on one session yields three buffers: the preamble, then two equal frames.
        clientCodec.getEncoder(client).encode(client, request, client.getEncoderOutput());
        Queue<Object> sent = client.getEncoderOutputQueue();
        // the preamble goes out once, ahead of the first frame only
        assertEquals(3, sent.size());
        assertArrayEquals(TgwHeader.getTgwHeaderBytes(9000), bytes(sent.poll()));
        byte[] frame = bytes(sent.poll());
        assertArrayEquals(frame, bytes(sent.poll()));

        // The server side receives a single byte stream made of the preamble followed by one
        // frame.
        byte[] header = TgwHeader.getTgwHeaderBytes(9000);
        byte[] stream = new byte[header.length + frame.length];
        System.arraycopy(header, 0, stream, 0, header.length);
        System.arraycopy(frame, 0, stream, header.length, frame.length);
        // Cutting 20 bytes past the preamble splits the frame, so the first decode must hold its
        // partial bytes until the second call arrives.
        int cut = header.length + 20;

        ProtocolCodecSession server = new ProtocolCodecSession();
        GameProtocolCodecFactory serverCodec = new GameProtocolCodecFactory(false, 9000);
        serverCodec.getDecoder(server).decode(server, IoBuffer.wrap(stream, 0, cut), server.getDecoderOutput());
        // A partial frame produces no message.
        assertTrue(server.getDecoderOutputQueue().isEmpty());
        serverCodec.getDecoder(server).decode(server, IoBuffer.wrap(stream, cut, stream.length - cut),
                server.getDecoderOutput());
        // The second piece completes exactly one message.
        assertEquals(1, server.getDecoderOutputQueue().size());

        Message decoded = (Message) server.getDecoderOutputQueue().poll();
        assertTrue(decoded.isKind(MessageKind.Request));
        assertEquals(64, decoded.getHeader(HeaderName.CmdID).getInt());
        assertEquals(7L, decoded.getHeader(HeaderName.Cseq).getLong());
        assertEquals(2003, decoded.getInt((byte) 10));
        assertEquals(123456789012L, decoded.getLong((byte) 12));
        assertEquals("ace", decoded.getString((byte) 16));
        assertEquals(-1, decoded.getByte((byte) 17));
        // A Response built from the decoded request has the same transaction key as the original
        // request, which is how replies are matched to their requests.
        assertEquals(request.getTransactionKey(true), new Response((Request) decoded, StatusCode.OK).getTransactionKey(true));
        assertEquals(64, request.copy().getHeader(HeaderName.CmdID).getInt()); // a copy keeps each header's type
    }

    @Test
    public void responseListsKeepTheirOrder() throws Exception {
        Request request = new Request();
        // Cseq 3 is what ties this response's key to the request.
        request.addHeader(new CSeq(HeaderName.Cseq.getCode(), 3L));
        Response response = new Response(request, StatusCode.OK);
        response.addField(new CSeq((byte) 21, 5));
        response.addField(new CSeq((byte) 22, 9L));
        // Tag 21 is sent twice with tag 22 between; getList returns both 21 values in sending
        // order, 5 then 6.
        response.addField(new CSeq((byte) 21, 6));
        response.addField(new CSeq((byte) 23, "")); // an empty string: a field of length 0

        ProtocolCodecSession client = new ProtocolCodecSession();
        GameProtocolCodecFactory serverCodec = new GameProtocolCodecFactory(false, 9000);
        serverCodec.getEncoder(client).encode(client, response, client.getEncoderOutput());
        new GameProtocolCodecFactory(true, 9000).getDecoder(client).decode(client,
                (IoBuffer) client.getEncoderOutputQueue().poll(), client.getDecoderOutput());

        Response decoded = (Response) client.getDecoderOutputQueue().poll();
        assertEquals(StatusCode.OK, decoded.getStatus());
        assertEquals(2, decoded.getList((byte) 21).size());
        assertEquals(6, decoded.getList((byte) 21).get(1).getInt());
        // A tag that was never sent yields an empty list, not null.
        assertTrue(decoded.getList((byte) 30).isEmpty());
        assertEquals(request.getTransactionKey(true), decoded.getTransactionKey(true));
        // The empty string comes back as an empty string.
        assertEquals("", decoded.getString((byte) 23));

        // the reply to a request without Cseq has none either, and still decodes
        serverCodec.getEncoder(client).encode(client, new Response(new Request(), StatusCode.OK), client.getEncoderOutput());
        new GameProtocolCodecFactory(true, 9000).getDecoder(client).decode(client,
                (IoBuffer) client.getEncoderOutputQueue().poll(), client.getDecoderOutput());
        assertEquals(StatusCode.OK, ((Response) client.getDecoderOutputQueue().poll()).getStatus());
    }
}
