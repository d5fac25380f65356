precision mediump float;
uniform sampler2D u_Texture0;
varying vec2 v_TexCoord;
// Painted, reduced-colour look: each pixel is softened with its four neighbours, its colour is
// rounded to 6 levels per channel, and strong edges of the gray are darkened like brush outlines.
const float levels = 6.0;
const vec2 px = vec2(1.5 / 720.0);
const vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main(){
    vec4 color = texture2D(u_Texture0, v_TexCoord);
    vec3 l = texture2D(u_Texture0, v_TexCoord - vec2(px.x, 0.0)).rgb;
    vec3 r = texture2D(u_Texture0, v_TexCoord + vec2(px.x, 0.0)).rgb;
    vec3 t = texture2D(u_Texture0, v_TexCoord - vec2(0.0, px.y)).rgb;
    vec3 b = texture2D(u_Texture0, v_TexCoord + vec2(0.0, px.y)).rgb;
    vec3 paint = floor((2.0 * color.rgb + l + r + t + b) / 6.0 * levels + 0.5) / levels;
    float edge = length(vec2(dot(r - l, W), dot(b - t, W)));
    gl_FragColor = vec4(paint * (1.0 - 0.6 * smoothstep(0.15, 0.5, edge)), color.a);
}
