function [XL,YL,XS,YS,BETA,PCTVAR,MSE] = PLSR(X,Y,ncomp,name,value)
%PLSR Partial least-squares regression by SIMPLS (de Jong, 1993): loadings XL, YL,
%   scores XS, YS, BETA (intercept first), PCTVAR, MSE (by K-fold cross-validation
%   with 'cv',K). Reads text input with str2num; displays BETA, PCTVAR, MSE if nargout is 0.
if ischar(X), X = str2num(X); Y = str2num(Y); ncomp = str2num(ncomp); end
[n,p] = size(X);
if size(Y,1) ~= n
    error('PLSR: X has %d rows and Y has %d.', n, size(Y,1));
end
if ncomp < 1 || ncomp > min(n-1,p)
    error('PLSR: ncomp must be from 1 to %d.', min(n-1,p));
end
mx = mean(X,1);
my = mean(Y,1);
X0 = X - mx;
Y0 = Y - my;
[R,XL,YL,XS,YS] = simpls(X0,Y0,ncomp);
B = R*YL';
BETA = [my - mx*B; B];
PCTVAR = [sum(XL.^2,1)/sum(X0(:).^2); sum(YL.^2,1)/sum(Y0(:).^2)];
if nargin < 4
    MSE = sse(X0,Y0,R,XL,YL) / n;
elseif strcmp(name,'cv')
    if ischar(value), value = str2num(value); end
    fold = mod((0:n-1)',value) + 1;
    MSE = 0;
    for k = 1:value
        in = fold ~= k;
        mx = mean(X(in,:),1);
        my = mean(Y(in,:),1);
        [Rk,Pk,Qk] = simpls(X(in,:) - mx, Y(in,:) - my, ncomp);
        MSE = MSE + sse(X(~in,:) - mx, Y(~in,:) - my, Rk, Pk, Qk);
    end
    MSE = MSE / n;
else
    error('PLSR: unknown parameter name %s.', name);
end
if nargout == 0
    BETA, PCTVAR, MSE
end

function [R,P,Q,T,U] = simpls(X0,Y0,ncomp)
% Weights R, loadings P, Q and scores T, U of centred data.
S = X0'*Y0;
R = zeros(size(X0,2),ncomp); P = R; V = R;
Q = zeros(size(Y0,2),ncomp);
T = zeros(size(X0,1),ncomp); U = T;
for a = 1:ncomp
    [~,~,W] = svd(S,0);
    r = S*W(:,1);
    t = X0*r;
    R(:,a) = r/norm(t);
    t = t/norm(t);
    P(:,a) = X0'*t;
    Q(:,a) = Y0'*t;
    u = Y0*Q(:,a);
    U(:,a) = u - T*(T'*u);
    T(:,a) = t;
    v = P(:,a) - V*(V'*P(:,a));
    V(:,a) = v/norm(v);
    S = S - V(:,a)*(V(:,a)'*S);
end

function E = sse(Xc,Yc,R,P,Q)
% Summed squared errors of centred data with 0:size(R,2) components.
T = Xc*R;
E = zeros(2,size(R,2)+1);
for j = 0:size(R,2)
    E(:,j+1) = [sum(sum((Xc - T(:,1:j)*P(:,1:j)').^2)); sum(sum((Yc - T(:,1:j)*Q(:,1:j)').^2))];
end
